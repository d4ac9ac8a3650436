package app.store.recommend

import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.BannerItem
import app.bookstore.model.BookItem
import app.bookstore.model.NavigationItem
import com.alibaba.android.vlayout.DelegateAdapter
import com.telrezo.app.analytics.ExposureEvent

/**
 * Base for store recommendation sections. Subclasses override only the accessors their layout
 * serves. Any accessor left unoverridden throws UnsupportedOperationException.
 */
abstract class RecommendBaseAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * trackSensorData appends to this list on every call and nothing here clears it.
     */
    val sensorDataList = ArrayList<ExposureEvent>()
    var listener: BookExposureListener? = null

    /**
     * 来源ID
     */
    var sourceId = 0
    /**
     * Added to the reported position of exposure events only when sourceId is non-zero.
     */
    var offset = 0
    var source: String? = null

    /** The exposure listener under the name some sections use; the same as [listener]. */
    var exposureListener: BookExposureListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** The offset under the name some sections use; the same as [offset]. */
    val startPosition: Int
        get() = offset

    /** The source under the name some sections use; the same as [source]. */
    var sourceType: String?
        get() = source
        set(value) {
            source = value
        }

    open fun getMoreAction(): String? {
        throw UnsupportedOperationException("getMoreAction")
    }

    open fun getBookItem(position: Int): BookItem {
        throw UnsupportedOperationException("getBookItem")
    }

    open fun getBannerItem(position: Int): BannerItem {
        throw UnsupportedOperationException("getBookItem")
    }

    open fun getNavigationItem(position: Int): NavigationItem {
        throw UnsupportedOperationException("getNavigationItem")
    }

    open fun getTopicItem(position: Int): String {
        throw UnsupportedOperationException("getTopicItem")
    }

    open val totalCount: Int
        get() = 0

    fun trackSensorData(sensorData: ExposureEvent) {
        sensorDataList.add(sensorData)
    }
}
