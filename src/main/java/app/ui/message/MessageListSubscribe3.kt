package app.ui.message

import app.bookstore.model.GenreData
import resource.ComponentResource

/** Hands each result of a message list request (success or failure) to the list's subject. */
internal class MessageListSubscribe3(private val viewModel: MessageViewModel) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        viewModel.messageSubject.onNext(result as ComponentResource<GenreData>)
        return Unit
    }
}
