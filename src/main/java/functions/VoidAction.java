package functions;

/**
 * An RxJava {@link io.reactivex.functions.Action} that returns nothing, as the purchase tasks
 * implement it.
 */
public interface VoidAction extends io.reactivex.functions.Action {
}
