package androidx.core.view

import android.content.ClipData
import android.view.ContentInfo

/**
 * ContentInfoCompat's inner Compat under its shrunk name: [a] the clip, [b] the flags, [h] the
 * platform ContentInfo it wraps, [i] the source.
 */
interface e_2 {
    fun a(): ClipData
    fun b(): Int
    fun h(): ContentInfo?
    fun i(): Int
}
