/*
 * Error case of TopicListBase, holding a code and message.
 */
package app.ui.booktopic.booktopiclist

data class ResultError(val code: Int, val message: String) : TopicListBase() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
