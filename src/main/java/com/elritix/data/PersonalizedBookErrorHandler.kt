/*
 * Ends a failed personalized-book request. Because the held model is never null here, only an
 * empty items list forwards the error; otherwise that model is emitted and the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.personalizedBookList
 */
internal class PersonalizedBookErrorHandler(
    private val bookList: PersonalizedBookModel,
    private val emitter: Emitter<PersonalizedBookModel>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (bookList.items.isEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onNext(bookList)
            emitter.onComplete()
        }
    }
}
