package xf;

/**
 * RxJava's {@link io.reactivex.functions.Consumer}, as the callbacks in this package name it.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
