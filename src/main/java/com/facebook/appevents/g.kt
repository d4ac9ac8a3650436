package com.facebook.appevents

import android.content.Context
import android.content.Intent
import app.ui.authorization.LoginActivity

/** The app's sign-in entry points kept under this name. */
object g {

    /** Opens the login screen. */
    @JvmStatic
    fun F(context: Context) {
        context.startActivity(o(context))
    }

    /** The intent of the login screen, for screens that wait for its result. */
    @JvmStatic
    fun o(context: Context): Intent = Intent(context, LoginActivity::class.java)
}
