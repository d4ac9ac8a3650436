package font

import android.graphics.Typeface

/** Told when a font has been loaded. */
fun interface TypefaceCallback {
    fun onTypefaceLoaded(typeface: Typeface)
}
