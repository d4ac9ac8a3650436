package com.bumptech.glide

import android.content.Context
import android.content.Intent
import app.ui.account.email.EmailBindActivity

/** The app's email-binding step helper kept under this name. */
object GlideHelper {

    /**
     * After [email] was bound, opens the email screen on the password step for that address
     * ("retrieve_pass", the flow that takes an address).
     */
    @JvmStatic
    fun onEmailBound(context: Context, email: String) {
        context.startActivity(
            Intent(context, EmailBindActivity::class.java)
                .putExtra("TYPE", "retrieve_pass")
                .putExtra("TYPE_EMAIL", email)
        )
    }
}
