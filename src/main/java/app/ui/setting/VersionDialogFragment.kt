/*
 * Shows an available app version in a dialog that is 93% of the screen wide. Its view binding
 * lives only between onCreateView and onDestroyView. versionInfo must be set before the view is
 * created, as SettingActionConsumer does before calling show. The update button gets
 * SettingClickListener action 2. Each lifecycle and visibility callback is forwarded to
 * FragmentTrackHelper for analytics.
 */
package app.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.NewVersionDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.R
import app.bookstore.model.AppVersion

class VersionDialogFragment : DialogFragment() {
    var binding: NewVersionDialogBinding? = null

    var versionInfo: AppVersion? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with this theme replaces the default one, so the theme's full-screen
        // loading style applies.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_new_version, container, false)
        binding = NewVersionDialogBinding.bind(v)
        // The root layout is returned rather than v, on the assumption that bind wraps the same
        // inflated view.
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held. The !! uses elsewhere rely
        // on onCreateView having run first.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Example: a width of 1080 px gives 1080 * 0.93 = 1004.4, truncated to 1004 px, and the
        // height wraps the content.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout((width * 0.93).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.updateText.setOnClickListener(SettingClickListener(this, 2))
        // If versionInfo was not set, the content text keeps its layout default.
        versionInfo?.let {
            binding!!.contentText.text = it.content
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
