package com.facebook.login

import android.content.Context
import com.facebook.appevents.i_2

/** The Facebook SDK's login logger (LoginLogger) under its shrunk name. */
class r_2(context: Context, @JvmField val applicationId: String) {
    /** The events logger the login events go to. */
    @JvmField
    val b: i_2 = i_2(context, applicationId)
}
