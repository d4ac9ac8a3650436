package com.google.android.gms.internal.common

import group.deny.app.reader.ReaderActivity

/**
 * The reader's listener for the batch-subscribe sheet: once chapters were bought it loads the
 * chapter [b] again in the reader [c]. [a] tells whether that chapter is a VIP one.
 */
class a_2 : Runnable {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Any? = null

    override fun run() {
        (c as ReaderActivity).loadChapter(b)
    }
}
