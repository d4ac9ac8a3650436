package i5;

/**
 * What a context holder needs besides the context itself (its executors).
 */
public interface ContextDependency {
}
