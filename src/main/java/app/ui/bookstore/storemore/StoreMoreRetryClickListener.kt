/*
 * Handles a click in one of two ways chosen by mode: mode 0 shows the loading layout as the list's
 * empty view and reloads the first page, mapping an empty page to First and failures to
 * ErrorResult before pushing the state to resultSubject; any other mode goes back through the
 * activity.
 */
package app.ui.bookstore.storemore

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

internal class StoreMoreRetryClickListener(
    private val fragment: StoreMoreFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.run {
                    adapter.setEmptyView(R.layout.layout_loading_common, binding!!.bookStoreMoreList)
                    mViewModel.run {
                        dispose()
                        repo.getBookStoreMore(
                            id, 0, null
                        ).map(
                            LoadBookRetryDisposable1
                        ).onErrorReturn(
                            ErrorMapper(2)
                        ).subscribe(
                            LoadBookRetryDisposable3(this), LoadBookRetryDisposable4
                        ).also {
                            addDisposable(it)
                        }
                    }
                }
            }
            else -> {
                fragment.run {
                    activity?.onBackPressed()

                }
            }
        }
        // Click tracking runs after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }
}
