package app.ui.message

import com.google.common.base.l_2
import com.elritix.data.UserDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import io.reactivex.subjects.c_2
import app.bookstore.model.GenreData
import ac.ErrorConverter
import le.MessageResult
import resource.ComponentResource

class MessageViewModel(
    val repository: UserDataRepository
) : DisposableOwner(0) {
    /**
     * page is never changed here; paging moves forward only through the offset passed in.
     */
    var page = 1
    val messageSubject: c_2<ComponentResource<GenreData>> = c_2()
    val updateSubject: c_2<MessageResult> = c_2()

    /**
     * An offset of 0 reloads from the start; otherwise it is the count of items already shown.
     */
    fun requestMessageList(offset: Int) {
        // Converts the page into a resource, falls back on error, then hands the result on.
        val messages = repository.newMessageList(page, offset)
        val mapped = e_2(messages, MessageConsumer(5, MessageListSubscribe1), 2)
        val withFallback = i_2(mapped, ResultMapper(25), null)
        addDisposable(
            d_2(withFallback, MessageConsumer(6, MessageListSubscribe3(this)), 1).f()
        )
    }

    /**
     * Deletes the messages [ids]; the server's answer, or the error turned into a code and text,
     * goes to updateSubject.
     */
    fun delMessage(ids: IntArray) {
        addDisposable(
            repository.batchDeleteMessageList(ids).subscribe(
                { updateSubject.onNext(it) },
                { updateSubject.onNext(MessageResult(ErrorConverter.convert(it).code, ErrorConverter.convert(it).desc)) }
            )
        )
    }
}
