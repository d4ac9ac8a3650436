package xf;

/**
 * RxJava's {@link io.reactivex.functions.Action} under its shrunk name.
 */
public interface a_2 extends io.reactivex.functions.Action {
}
