package androidx.core.os

import android.os.Bundle

/** core-ktx's bundleOf under its shrunk name. */
object k_2 {
    /** `bundleOf(*pairs)`: a Bundle holding each key and value of [pairs]. */
    @JvmStatic
    fun b(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
