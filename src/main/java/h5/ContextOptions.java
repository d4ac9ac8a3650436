package h5;

/**
 * The options a context holder is built with.
 */
public interface ContextOptions {
}
