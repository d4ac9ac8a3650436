package com.qiyukf.nimlib.l

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** An API outline the build merged here: the app's notification channels. */
object l_2 {
    /** A channel [id] named [name], of default importance. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun b(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
