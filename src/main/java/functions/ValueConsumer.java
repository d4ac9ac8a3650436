package functions;

/**
 * RxJava's {@link io.reactivex.functions.Consumer} for one emitted value.
 */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
