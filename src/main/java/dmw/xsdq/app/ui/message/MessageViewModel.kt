/*
 * Fetches messages of a given type for the current page and publishes them on messageListSubject.
 * A fetch becomes a Success resource, and a failure becomes an Error resource with no data.
 * DelMessageSubscribe1 and DelMessageSubscribe2 write to deleteResultSubject.
 */
package dmw.xsdq.app.ui.message

import com.elritix.data.UserDataRepository
import jc.Resource
import jc.ResourceStatus
import le.MessageList
import le.MessageResult
import io.reactivex.subjects.BehaviorSubject
import me.UserRepository
import pc.BaseViewModel

class MessageViewModel(repository: UserDataRepository) : BaseViewModel() {

    val repository: UserRepository = repository
    val messageListSubject = BehaviorSubject.create<Resource<MessageList>>()
    val deleteResultSubject = BehaviorSubject.create<MessageResult>()
    /**
     * Starts at 1 and is not advanced by this class, so repeated calls ask for the same page.
     */
    var page = 1

    fun requestMessageList(type: Int) {
        addDisposable(
            repository.getNewMessageList(page, type)
                .map {  Resource(ResourceStatus.Success, it) }
                .onErrorReturn { Resource<MessageList>(ResourceStatus.Error, null) }
                .doOnSuccess {
                    messageListSubject.onNext(it)
                }
                .subscribe()
        )
    }

}
