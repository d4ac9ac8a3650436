/*
 * Holds two distinct shared instances, first and second, and no per-instance state.
 */
package app.ui.booktopic.booktopiclist;

public final class TopicListItem extends TopicListBase {
    public static final TopicListItem first = new TopicListItem();
    public static final TopicListItem second = new TopicListItem();

}
