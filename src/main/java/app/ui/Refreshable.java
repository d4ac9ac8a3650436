package app.ui;

/**
 * Something that can be refreshed.
 */
public interface Refreshable {

    /**
     * Takes no arguments and returns nothing; all effects belong to the implementer.
     */
    void refresh();

}
