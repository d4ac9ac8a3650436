package com.bumptech.glide

import android.content.Context
import android.content.Intent

/** The app's screen starters kept under this name. */
object d_2 {

    /**
     * Opens the email screen (app.ui.account.email.EmailBindActivity, named as the manifest does)
     * that resets the password of [email] ("retrieve_pass").
     */
    @JvmStatic
    fun l(context: Context, email: String) {
        context.startActivity(
            Intent().setClassName(context, "app.ui.account.email.EmailBindActivity")
                .putExtra("TYPE", "retrieve_pass")
                .putExtra("TYPE_EMAIL", email)
        )
    }
}
