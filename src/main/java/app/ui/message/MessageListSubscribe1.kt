package app.ui.message

import app.bookstore.model.GenreData
import app.bookstore.model.MessageItem
import domain.PaginationResult
import resource.ComponentResource
import resource.SuccessState

/**
 * Turns a loaded page of messages into a success for the list. The message list API sends no
 * per-type unread flags, so the page carries no message types and the badge is left as it is.
 */
internal object MessageListSubscribe1 : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? {
        val result = page as PaginationResult<MessageItem>
        return ComponentResource(SuccessState, GenreData(emptyList(), result.items.toMutableList()))
    }
}
