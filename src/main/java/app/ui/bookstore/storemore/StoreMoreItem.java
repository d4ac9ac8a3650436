package app.ui.bookstore.storemore;

public final class StoreMoreItem extends StoreMoreBase {
    /**
     * Two stateless shared instances that differ only by reference.
     */
    public static final StoreMoreItem first = new StoreMoreItem();
    public static final StoreMoreItem second = new StoreMoreItem();

    /** An empty first page, shown as the empty layout: the same instance as {@link #first}. */
    public static final StoreMoreItem First = first;
    public static final StoreMoreItem EMPTY = first;

    /** The state before any reply, which only stops the spinner: the same instance as {@link #second}. */
    public static final StoreMoreItem Second = second;
    public static final StoreMoreItem DONE = second;

}
