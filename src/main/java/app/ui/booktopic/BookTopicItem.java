/*
 * Holds two distinct shared instances, first and second, and no state.
 */
package app.ui.booktopic;

public final class BookTopicItem extends BookTopicBase {
    public static final BookTopicItem first = new BookTopicItem();
    public static final BookTopicItem second = new BookTopicItem();

}
