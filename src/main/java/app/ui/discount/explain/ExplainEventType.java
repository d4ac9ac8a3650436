/*
 * Holds two fixed instances, LOADING and RETRY, which carry no state and differ only by identity.
 */
package app.ui.discount.explain;

public final class ExplainEventType extends ExplainEvent {
    public static final ExplainEventType LOADING = new ExplainEventType();
    public static final ExplainEventType RETRY = new ExplainEventType();
}
