/*
 * Holds two fixed instances, LOADING and RETRY, which carry no state and differ only by identity.
 */
package app.ui.discount.user;

public final class UserEventType extends UserEvent {
    public static final UserEventType LOADING = new UserEventType();
    public static final UserEventType RETRY = new UserEventType();
}
