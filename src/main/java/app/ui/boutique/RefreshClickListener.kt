/*
 * Reloads the boutique list from offset 0 when the refresh view is clicked. It shows the loading
 * status, then builds the same chain as BindRequestIdMapper but with RefreshListMapper and
 * TaggedErrorMapper(1). The observer pushes the result into the presenter's resultSubject, and
 * errors go to the empty RefreshErrorConsumer.
 */
package app.ui.boutique

import android.view.View
import auth.ChapterPages
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.SingleObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.i_2

class RefreshClickListener(private val fragment: BoutiqueFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val statusHelper = fragment.statusHelper!!
        statusHelper.showLoading()

        val presenter = fragment.presenter!!

        // Offset 0 starts from the beginning, unlike load-more, which passes the adapter's size.
        val books = ChapterPages.getBoutiqueListBooks(presenter.storeRepository, 0)
        val mapped = io.reactivex.internal.operators.single.e_2(books, TaggedCallback(6, RefreshListMapper), 2)
        val single = i_2(mapped, TaggedErrorMapper(1), null)
        val observer = ConsumerSingleObserver(
            TaggedCallback(7, RefreshResultConsumer(presenter)),
            TaggedCallback(8, RefreshErrorConsumer)
        )
        single.g(observer as SingleObserver<Any>)
        presenter.addDisposable(observer)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
