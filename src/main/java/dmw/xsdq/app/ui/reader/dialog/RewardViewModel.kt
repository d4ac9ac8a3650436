/*
 * Backs a reward dialog for one book: it mirrors the current user from the user repository into
 * userInfoSubject, and it turns each reward request for bookId into a Resource pushed to
 * resultSubject. ViewModelFactory builds it with repositories from RepositoryProvider, and every
 * subscription is kept in disposables until onCleared.
 */
package dmw.xsdq.app.ui.reader.dialog

import androidx.appcompat.app.v_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.data.work.WorkScheduler
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import io.reactivex.internal.operators.completable.f_2
import io.reactivex.internal.operators.flowable.h_2
import io.reactivex.subjects.a_2
import model.User
import com.evbetor.app.injection.RepositoryProvider
import resource.Resource
import resource.ResourceStatus

class RewardViewModel constructor(
        private val bookId: Int,
        userRepository: UserDataRepository,
        private val bookRepository: BookDataRepository
):ViewModel(){

    class ViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory{
        /**
         * Only RewardViewModel or a supertype of it is accepted; any other class throws, and the
         * result is an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if(modelClass.isAssignableFrom(RewardViewModel::class.java)){
                return RewardViewModel(bookId,RepositoryProvider.userRepository(), RepositoryProvider.bookRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    val resultSubject: a_2<Resource<Any>> = a_2()
    private val disposables = CompositeDisposable()
    val userInfoSubject: a_2<User> = a_2()

    init {
        // forwards every user update to userInfoSubject
        disposables.b(h_2(userRepository.getRxUser(), { userInfoSubject.onNext(it) }, Functions.d, Functions.c).g())
        // Runs once per instance, so each ViewModel the factory creates calls the scheduler again.
        WorkScheduler.schedule()
    }


    override fun onCleared() {
        disposables.e()
    }

    /**
     * Each call starts a separate request and adds it to disposables, so results of overlapping
     * calls reach resultSubject independently; a Success resource carries null data.
     */
    fun reward(count:Int){
        disposables.b(
            f_2(
                f_2(bookRepository.rewardBook(bookId, count), Functions.d) {
                    resultSubject.onNext(Resource<Any>(ResourceStatus.Success, null))
                },
                {
                    // The Error resource's code and description are both read from the lambda
                    // argument it.
                    val code = androidx.activity.u_2.b(it, "it", it)
                    val desc = v_2.c(it, "desc")
                    val error = Resource<Any>(ResourceStatus.Error(code, desc), null)
                    resultSubject.onNext(error)
                },
                Functions.c
            ).d()
        )
    }



}
