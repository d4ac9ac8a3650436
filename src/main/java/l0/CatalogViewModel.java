package l0;

/**
 * A provider: {@link #get} gives the value, {@link #getEmpty} the value that stands for none.
 */
public interface CatalogViewModel {

    Object get();

    Object getEmpty();
}
