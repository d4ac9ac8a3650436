/*
 * Base for page fragments that report their page name to the host activity and forward lifecycle
 * events to FragmentTrackHelper. In onCreate, a host implementing ICommentBaseActivity gets
 * lastPage set to getPageName() and is asked to ensureApplicationData for that page. The remaining
 * overrides call super first and then the tracker.
 */
package app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BasePageFragment : Fragment(), com.google.firebase.crashlytics.internal.settings.c_2.NamedPage {

    /**
     * Each subclass must supply its page name; it is read in onCreate.
     */
    abstract override fun getPageName(): String

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A host implementing ICommentBaseActivity must also be a BaseActivity, or the cast below
        // throws; other hosts are skipped.
        if (requireActivity() is ICommentBaseActivity) {
            with((requireActivity() as ICommentBaseActivity) as BaseActivity) {
                // The fragment's page (the activity's own is another); called before any view
                // exists, so getPageName must not rely on view state.
                val page = this@BasePageFragment.getPageName()
                // Set before ensureApplicationData, so lastPage already holds this page while the
                // data is loaded.
                lastPage = page
                ensureApplicationData(page)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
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
