/*
 * Shows a centred dialog in one layout that either confirms removing a bound account or, when
 * showError is set, reports why it can't be removed. Callers set showError, platform, accountName,
 * failMessage and mListener before showing it. onViewCreated reads the first four to pick texts
 * and visibility, and the confirm handler reads platform and mListener.
 */
package app.ui.account.bind

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.BindConfirmDialogBinding
import app.R

class BindDialog : DialogFragment() {
    var _binding: BindConfirmDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: com.google.zxing.oned.h_2

    /** [mListener] under the name the row click listener sets it by. */
    var listener: com.google.zxing.oned.h_2
        get() = mListener
        set(value) {
            mListener = value
        }
    var showError = false
    var platform = ""
    var accountName = ""
    var failMessage = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A ColorDrawable with no colour is transparent, which hides the window's default
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())

        val binding = BindConfirmDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_bind, container, false))
        this._binding = binding
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val displayMetrics = resources.displayMetrics
            // This is 85% of the screen width, so a screen 1080 px wide gives 918 px.
            val width = (displayMetrics.widthPixels * 0.85f).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
            it.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Kinds 0 and 1 only dismiss the dialog; kind 2 runs the unbind checks.
            val failListener = BindDialogClickListener(this@BindDialog, 0)
            failText.setOnClickListener(failListener)
            val cancelListener = BindDialogClickListener(this@BindDialog, 1)
            cancelButton.setOnClickListener(cancelListener)
            val confirmListener = BindDialogClickListener(this@BindDialog, 2)
            confirmButton.setOnClickListener(confirmListener)
            // INVISIBLE keeps the buttons' space in the layout while only failText is shown.
            if (showError) {
                titleText.text = getString(R.string.bind_cancel_fail)
                descText.text = failMessage
                buttonGroup.visibility = View.INVISIBLE
                failText.visibility = View.VISIBLE
            } else {
                titleText.text = java.lang.String.format(
                    getString(R.string.bind_cancel_confirm_format),
                    accountName
                )
                // Apple gets a fixed hint; every other platform gets one formatted with
                // accountName.
                if (platform == "apple")
                    descText.text = getString(R.string.bind_cancel_hint_apple)
                 else
                    descText.text =
                        java.lang.String.format(getString(R.string.bind_cancel_hint), accountName)
                buttonGroup.visibility = View.VISIBLE
                failText.visibility = View.INVISIBLE

            }


        }
    }


}
