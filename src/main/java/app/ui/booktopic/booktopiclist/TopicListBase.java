/*
 * Empty abstract supertype that TopicListItem extends with two shared instances.
 */
package app.ui.booktopic.booktopiclist;

public abstract class TopicListBase {

}
