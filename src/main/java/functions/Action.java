package functions;

/**
 * RxJava's {@link io.reactivex.functions.Action}, as the app's tasks implement it.
 */
public interface Action extends io.reactivex.functions.Action {
}
