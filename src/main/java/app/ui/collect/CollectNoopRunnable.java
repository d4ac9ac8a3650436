/*
 * An RxJava Action whose run returns at once without effect.
 */
package app.ui.collect;

public final class CollectNoopRunnable implements io.reactivex.functions.Action {
    // Intentionally does nothing
    @Override
    public final void run() {
    }
}
