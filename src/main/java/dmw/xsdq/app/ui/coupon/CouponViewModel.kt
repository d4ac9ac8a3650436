/*
 * Loads benefit card records for one list type and publishes them to listSubject, wrapped in a
 * Resource whose status tells observers how to read them. Type 1 fetches everything in one call
 * and flattens it into a single sectioned list: usable items first, then unusable items, each
 * group preceded by a header record. Any other type fetches one page of 15 items, and load always
 * asks for the page at offset 0. Both paths go through requestList, which turns the repository
 * result into an EMPTY, SUCCESS or ERROR resource. load calls clearDisposables before it starts a
 * new request.
 */
package dmw.xsdq.app.ui.coupon

import base.BaseViewModel
import com.chad.library.adapter.base.entity.SectionEntity
import com.elritix.data.BenefitsDataRepository
import io.reactivex.Single
import io.reactivex.subjects.a_2
import app.bookstore.model.CouponPopupInfo
import resource.Resource
import resource.ResourceStatus

class CouponViewModel(private val repository: BenefitsDataRepository, private val listType:Int) : BaseViewModel() {

    val listSubject: a_2<Resource<List<Record>>> = a_2()
    val popupSubject: a_2<CouponPopupInfo> = a_2()

    fun load(){
        clearDisposables()
        if(listType == 1){
            requestList {
                // Null offset and size are passed for type 1, and the response is read as two
                // groups rather than as paged items. Example: 2 usable and 1 unusable card give
                // header "0", u1, u2, header "1", x1, which is 5 records.
                repository.requestBenefitsCardList(listType, null,null).map {
                    val list = ArrayList<Record>()
                    // each non-empty group is preceded by a section header
                    if (it.usableList.isNullOrEmpty().not()){
                        list.add(Record(true,"0"))
                    }
                    list.addAll(it.usableList.map {
                        Record(it)
                    })
                    if (it.unusableList.isNullOrEmpty().not()){
                        list.add(Record(true,"1"))
                    }
                    list.addAll(it.unusableList.map {
                        Record(it)
                    })
                    val l: List<Record> = list
                    l
                }
            }
        }else{
            requestLoseList(0)
        }
    }

    fun requestList(function: () -> Single<List<Record>>) {
        this.addDisposable(
            function()
                .map {
                    // An EMPTY resource carries null data, so observers must check the status
                    // before they read the data.
                    if (it.isEmpty()) Resource<List<Record>>(status = ResourceStatus.EMPTY, data = null)
                    else Resource<List<Record>>(status = ResourceStatus.SUCCESS, data = it)
                }
                .onErrorReturn { Resource(status = ResourceStatus.ERROR) }
                .subscribe { listSubject.onNext(it) })
    }

    fun requestLoseList(offset: Int) {
        requestList {
            // The page size is fixed at 15, and the offset is passed through unchanged from the
            // caller.
            repository.requestBenefitsCardList(listType, offset,15).map {
                val list = ArrayList<Record>()
                list.addAll(it.items.map {
                    Record(it)
                })
                val l: List<Record> = list
                l
            }
        }
    }

    /**
     * A Record holds either a header string (isHeader true) or a single card item typed as Any.
     */
    class Record : SectionEntity<Any> {
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(t: Any) : super(t)
    }

}
