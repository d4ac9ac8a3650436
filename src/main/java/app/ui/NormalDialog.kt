/*
 * A confirmation dialog fragment whose title, text and button labels come from its arguments
 * bundle, and whose buttons run the onNegative and onPositive callbacks. The view binding exists
 * only between onCreateView and onDestroyView. onResume sizes the window, and several lifecycle
 * hooks also report to FragmentTrackHelper for analytics.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ConfirmDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.R

class NormalDialog : DialogFragment() {

    /**
     * Each argument is read once, on first access. A missing key gives null, and the matching view
     * then keeps the text from its layout.
     */
    private val title: String? by lazy { arguments?.getString("dia_title") }
    private val desc: String? by lazy { arguments?.getString("dia_desc") }
    private val negative: String? by lazy { arguments?.getString("dia_negative") }
    private val positive: String? by lazy { arguments?.getString("dia_positive") }
    /**
     * These callbacks can be replaced after the dialog is shown, because the click listeners read
     * these properties at click time.
     */
    var onNegative: () -> Unit = {}
    var onPositive: () -> Unit = {}
    /**
     * Defaults to true only when there is no arguments bundle at all. If a bundle exists but lacks
     * "dia_dismiss", getBoolean returns false, so button clicks do not dismiss the dialog.
     */
    private val shouldDismiss: Boolean by lazy { arguments?.getBoolean("dia_dismiss") ?: true }

    /** [onPositive], as the button click handler calls it. */
    val positiveAction: () -> Unit
        get() = onPositive

    /** [onNegative], as the button click handler calls it. */
    val negativeAction: () -> Unit
        get() = onNegative

    /** Whether a button click dismisses the dialog ([shouldDismiss]), read on first use. */
    val dismissOnClick: Lazy<Boolean> = lazy { shouldDismiss }
    private var binding: ConfirmDialogBinding? = null

    fun showDialog(manager: FragmentManager) {
        // Shows the fragment with no tag.
        super.show(manager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            // Touching outside the dialog cancels it.
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ConfirmDialogBinding.bind(inflater.inflate(R.layout.dialog_nomal, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views once they are destroyed. Any binding!! access
        // after this point throws.
        binding = null
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        // The width is 83% of the screen width, truncated; for example, 1080 px gives 896 px. The
        // height wraps the content.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { binding!!.title.text = it }
        desc?.let { binding!!.content.text = it }
        negative?.let { binding!!.negative.text = it }
        positive?.let { binding!!.positive.text = it }
        // The callback runs before dismiss(), so it still sees the dialog attached.
        binding!!.negative.setOnClickListener {
            onNegative.invoke()
            if (shouldDismiss) dismiss()
        }
        binding!!.positive.setOnClickListener {
            onPositive.invoke()
            if (shouldDismiss) dismiss()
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
