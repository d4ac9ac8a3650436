/*
 * Empty abstract supertype that BookTopicItem extends with two shared instances.
 */
package app.ui.booktopic;

public abstract class BookTopicBase {

}
