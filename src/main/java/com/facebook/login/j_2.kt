package com.facebook.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.R
import app.binding.DialogRuleBinding
import app.binding.ExitDialogBinding
import app.binding.RuleDialogBinding
import app.ui.welfare.WelfareClickListener
import app.view.SimpleDialogClickListener
import app.view.manager.MultiClickListener

/**
 * The app's small dialogs, chosen by the constructor:
 *
 * - kind 2: the welfare sign-in rules; the close icon dismisses it.
 * - kind 4: the discount card rules; [b] is its [RuleDialogBinding], whose text the caller fills,
 *   and the close icon dismisses it.
 * - built with a theme: the dialog offered when leaving the reader. Its caller sets [b] to the
 *   listener of the two buttons: "ok" reports button 1 and "cancel" button 0, each after the
 *   dialog is dismissed.
 */
class j_2 : Dialog {

    /** The binding of a rules dialog, or the button listener of the leave dialog. */
    @JvmField
    var b: Any? = null

    /** A rules dialog; [unused] only tells this constructor apart. */
    constructor(context: Context, kind: Int, @Suppress("UNUSED_PARAMETER") unused: Byte) : super(context) {
        val inflater = LayoutInflater.from(context)
        when (kind) {
            2 -> {
                val binding = DialogRuleBinding.bind(inflater.inflate(R.layout.dialog_rule, null, false))
                binding.dialogRuleClose.setOnClickListener(WelfareClickListener(this, 2))
                setContentView(binding.rootView)
            }
            else -> {
                val binding = RuleDialogBinding.bind(inflater.inflate(R.layout.dialog_discount_rule, null, false))
                binding.imgClose.setOnClickListener(MultiClickListener(this, 2))
                b = binding
                setContentView(binding.rootView)
            }
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** The leave dialog, shown at the bottom with [themeResId]. */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        val binding = ExitDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_exit, null, false))
        binding.rootView.findViewById<View>(R.id.exit_ok).setOnClickListener(SimpleDialogClickListener(this, 0))
        binding.rootView.findViewById<View>(R.id.exit_cancel).setOnClickListener(SimpleDialogClickListener(this, 1))
        setContentView(binding.rootView)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
