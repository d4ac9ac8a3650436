package cg;

/**
 * A provider: {@link #get} gives the value it stands for.
 */
public interface ConsumerAdapter {

    Object get();
}
