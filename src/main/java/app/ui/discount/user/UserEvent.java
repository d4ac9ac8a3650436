/*
 * Empty abstract supertype that UserEventType extends, giving its instances one common type.
 */
package app.ui.discount.user;

public abstract class UserEvent {
}
