package xf;

/**
 * RxJava's {@link io.reactivex.functions.Consumer} under its shrunk name; implementors are real
 * consumers and can be handed to any RxJava operator.
 */
public interface g<T> extends io.reactivex.functions.Consumer<T> {
}
