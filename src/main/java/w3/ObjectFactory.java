package w3;

/**
 * Makes a new instance for an object pool when the pool has none to reuse.
 */
public interface ObjectFactory {

    Object create();
}
