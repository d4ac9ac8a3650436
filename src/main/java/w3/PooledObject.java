package w3;

/**
 * An object kept in a pool; its {@link State} tells whether it is back in the pool.
 */
public interface PooledObject {

    State getState();

    /** Whether the object has been given back to its pool. */
    final class State {
        public boolean released;
    }
}
