package functions;

/**
 * RxJava's {@link io.reactivex.functions.Consumer}, as the callbacks of the app name it.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
