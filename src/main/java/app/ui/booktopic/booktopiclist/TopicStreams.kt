package app.ui.booktopic.booktopiclist

import app.bookstore.model.BookTopicList
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single

/** The states of the topic screen's stream. */
object TopicStreams {

    /** What the stream starts with: loading, before the first result. */
    @JvmField
    val mapper: Any = TopicListStatus.LOADING

    /**
     * The state that one load of the topic ends in: its books, EMPTY when it has none, or the
     * error; an error ends only this load, so later refreshes still load.
     */
    @JvmStatic
    fun states(load: Single<BookTopicList>): Single<Any> =
        load.map<Any> { if (it.bookList.isEmpty()) TopicListStatus.EMPTY else ResultSuccess(it) }
            .onErrorReturn { onError(it) }

    /** The state of a failed load: the error's code and text. */
    @JvmStatic
    fun onError(throwable: Throwable): Any {
        val error = ExceptionTransform.toResolvedError(throwable)
        return ResultError(error.code, error.desc)
    }
}
