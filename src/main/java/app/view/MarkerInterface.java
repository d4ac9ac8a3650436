package app.view;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface MarkerInterface {
}
