/*
 * Empty abstract supertype that ExplainEventType extends, giving its instances one common type.
 */
package app.ui.discount.explain;

public abstract class ExplainEvent {
}
