/*
 * Backs the subscribe screen for one book with a set of subjects that the screen observes, and
 * with two calls that fill them. subscribeChapters sends repo the chapter ids taken from
 * chaptersSubject's list and pushes any failure into errorSubject. getUserDiscountInfo pushes each
 * discount value from userRepo into resultSubject. Both calls hand their disposables to
 * DisposableOwner, so clearing the owner stops any work still running.
 */
package app.ui.subscribe

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookDataRepository
import com.elritix.data.DataTaskRunnable
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.internal.functions.b_2 as Functions
import io.reactivex.internal.operators.flowable.r_2 as FlowableDoOnEach

class SubscribeViewModel(
    val bookId: Int,
    val chapterCount: Int,
    val type: Int,
    val repo: BookDataRepository,
    val userRepo: UserDataRepository
) : DisposableOwner() {

    val chaptersSubject = io.reactivex.subjects.c_2.create<List<Int>>()

    val resultSubject = io.reactivex.subjects.c_2.create<Any>()

    val errorSubject = io.reactivex.subjects.c_2.create<Any>()

    val loadingSubject = io.reactivex.subjects.f.create<Any>()

    val progressSubject = io.reactivex.subjects.f.create<Any>()

    val completeSubject = io.reactivex.subjects.f.create<Any>()

    val stateSubject = io.reactivex.subjects.c_2.create<Any>()

    /** The chapters just bought, once the purchase went through. */
    val subscribedChapters = io.reactivex.subjects.c_2.create<IntArray>()

    fun subscribeChapters(count: Int) {
        // subscribes the first [count] chapters of the current chapter list
        val ids = (chaptersSubject.m() ?: emptyList()).subList(0, count).toIntArray()
        val disposable = repo.subscribeChapters(bookId, ids)
            .compose(ExceptionTransform.completable)
            .d(DataTaskRunnable(this, 5, ids))
            .e(Function1Wrapper({ error: Throwable -> errorSubject.onNext(error) }, 13))
            .subscribe({ }, { })
        addDisposable(disposable)
    }

    fun getUserDiscountInfo() {
        val disposable = FlowableDoOnEach(
            userRepo.getDiscountInfo(),
            Function1Wrapper({ info: Any -> resultSubject.onNext(info) }, 12),
            Functions.d,
            Functions.c
        ).f()
        addDisposable(disposable)
    }

}
