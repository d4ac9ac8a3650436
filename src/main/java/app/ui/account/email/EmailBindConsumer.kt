/*
 * Reacts to a stream value by updating the fragment's views or advancing its flow, chosen by type;
 * the value itself is ignored.
 */
package app.ui.account.email

import android.view.View
import app.R
import io.reactivex.functions.Consumer

class EmailBindConsumer(private val fragment: EmailBindFragment, private val type: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            // Restores the action button after loading: its background shows whether codeEdit
            // holds any code. Needs binding to be set, since binding!! throws otherwise.
            0 -> {with(fragment) {
                binding!!.actionText.text = getString(R.string.email_step_next)
                binding!!.loadingProgress.visibility = View.GONE
                val email = binding!!.codeEdit.getEmailCode()
                val resId =
                    if (email.isNotEmpty()) R.drawable.bg_email_action else R.drawable.bg_email_action_not_allow
                binding!!.actionLayout.setBackgroundResource(resId)
            }}
            1 -> {with(fragment) {
                binding!!.loadingProgress.visibility = View.GONE
            }}
            else -> {(fragment.mAllState.current().nextAction as Runnable).run()}
        }
    }
}
