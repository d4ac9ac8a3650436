package c2;

/**
 * The callback a request's answer is handed on to, together with the request's key.
 */
public interface RequestCallback {
}
