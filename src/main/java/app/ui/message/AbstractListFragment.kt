/*
 * Provides a base for list fragments whose first data load runs once per view, on the first resume
 * while the fragment is not hidden. onDestroyView resets that flag and clears the shared
 * subscriptions, so a recreated view loads again. Subclasses supply editing, selection, deletion,
 * refresh and loading. The lifecycle overrides call super and then report to FragmentTrackHelper.
 */
package app.ui.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable

abstract class AbstractListFragment : Fragment() {

    var dataLoaded = false
    /**
     * clear() disposes the held subscriptions but leaves the container usable for the next view.
     */
    val subscriptions = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()

        dataLoaded = false
        subscriptions.clear()
    }

    abstract fun setEditMode(editMode: Boolean)

    abstract fun refresh()

    abstract fun selectAll()

    abstract fun deleteSelected()

    abstract val itemCount: Int

    abstract fun loadInitialData()

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()

        // The first load happens once per view, and only while the fragment is shown.
        if (!dataLoaded) {
            val removedHide = !isHidden
            if (removedHide) {
                // onHiddenChanged does not load, so a fragment that is hidden at resume waits for
                // a later resume.
                loadInitialData()
                dataLoaded = true
            }
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
