package androidx.core.view

import android.content.Context
import android.view.GestureDetector

/** GestureDetectorCompat under its shrunk name: [a] is the platform detector it hands on to. */
class l_2(context: Context, listener: GestureDetector.OnGestureListener) {
    @JvmField
    val a = GestureDetector(context, listener)
}
