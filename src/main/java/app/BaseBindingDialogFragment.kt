/*
 * Base for dialog fragments whose content comes from a LayoutBinding supplied by the subclass.
 * onCreateDialog builds a full-screen dialog that closes on an outside touch. onCreateView stores
 * the binding from createBinding, and onViewCreated then calls initView, so subclasses can use
 * binding there. onDestroyView drops the binding and clears disposables, so subscriptions
 * registered through addDisposable end with the view. The lifecycle overrides also forward each
 * event to FragmentTrackHelper.
 */
package app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.LayoutBinding
import binding.root
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 基类 Dialog Fragment
 */
abstract class BaseBindingDialogFragment<VB : LayoutBinding> : DialogFragment() {

    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts new subscriptions when
     * the view is recreated.
     */
    val disposables = CompositeDisposable()

    /**
     * The factory is invoked at once, so the subscription starts here and is tracked immediately.
     */
    fun addDisposable(disposable: () -> Disposable) {
        disposables.add(disposable())
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span gives
     * null.
     */
    var binding: VB? = null

    /**
     * Final, so every subclass shares this style and outside-touch cancelling.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        createBinding(inflater, container).also { binding = it }
        // binding was assigned on the line above, so the !! cannot throw here.
        return binding!!.root()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled before the disposables are cleared; callbacks still running during clear see no
        // binding.
        binding = null
        disposables.clear()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after the binding is set and before the view-created tracking call.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    abstract fun initView()

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Final, so subclasses cannot hook onPause; pause tracking always runs.
     */
    final override fun onPause() {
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
