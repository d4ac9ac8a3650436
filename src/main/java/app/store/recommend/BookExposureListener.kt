package app.store.recommend

import android.view.View
import com.telrezo.app.analytics.ExposureEvent

/**
 * Told about each book view a store list binds, so the view can be watched for exposure and its
 * clicks reported with the book's [ExposureEvent]. [onCoverExposed] gets the cover image and
 * [onItemExposed] the whole row; the lists call these under several names, all handed on to
 * these two.
 */
interface BookExposureListener {
    fun onCoverExposed(view: View, event: ExposureEvent)

    fun onItemExposed(view: View, event: ExposureEvent)

    fun onBindCover(view: View, event: ExposureEvent) = onCoverExposed(view, event)

    fun onBindItem(view: View, event: ExposureEvent) = onItemExposed(view, event)

    fun bindCoverView(view: View, event: ExposureEvent) = onCoverExposed(view, event)

    fun bindItemView(view: View, event: ExposureEvent) = onItemExposed(view, event)

    fun onExposure(view: View, event: ExposureEvent) = onCoverExposed(view, event)

    fun onItemExposure(view: View, event: ExposureEvent) = onItemExposed(view, event)
}
