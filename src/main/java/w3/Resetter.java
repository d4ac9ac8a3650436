package w3;

/**
 * Clears an object's state as it goes back to its pool.
 */
public interface Resetter {

    void reset(Object instance);
}
