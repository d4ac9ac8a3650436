/*
 * Holds one shared SubscribeState instance, built when the class loads.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

public final class NoOpState extends SubscribeState {
    public static final NoOpState instance;

    static {
        instance = new NoOpState();
    }
}
