package app.ui.bookstore.storemore;

public final class StoreMoreItem extends StoreMoreBase {
    /**
     * Two stateless shared instances that differ only by reference.
     */
    public static final StoreMoreItem first = new StoreMoreItem();
    public static final StoreMoreItem second = new StoreMoreItem();

}
