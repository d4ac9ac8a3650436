package com.google.firebase.messaging

import android.content.Intent

/** Firebase Messaging's WakeLockHolder under its shrunk name: the wake lock held while a message intent is handled. */
object a0_2 {
    /** Releases the wake lock taken for [intent], if it was started as a wakeful intent. */
    @JvmStatic
    fun b(intent: Intent) = WakeLockHolder.completeWakefulIntent(intent)
}
