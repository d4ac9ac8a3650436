package group.deny.snsauth;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface SnsAuthCallback {
}
