/*
 * Empty abstract supertype that StoreMoreItem extends with two shared static instances.
 */
package app.ui.bookstore.storemore;

public abstract class StoreMoreBase {

}
