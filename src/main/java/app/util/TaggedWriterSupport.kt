package app.util

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.a2_2
import com.bumptech.glide.gifdecoder.GifHeaderParser
import java.nio.ByteBuffer

/** The insets' state holder, which tells whether they were consumed ([m]). */
val a2_2.a: WindowInsetsCompat
    get() = this

/** Whether the insets were consumed. */
fun WindowInsetsCompat.m(): Boolean = isConsumed

/** The last insets a CoordinatorLayout took (its private mLastInsets). */
var CoordinatorLayout.m: WindowInsetsCompat?
    get() = lastWindowInsets
    set(value) {
        CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }.set(this, value)
    }

/** Whether a CoordinatorLayout draws the status-bar background (its private mDrawStatusBarBackground). */
var CoordinatorLayout.n: Boolean
    get() = CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground")
        .apply { isAccessible = true }.getBoolean(this)
    set(value) {
        CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground")
            .apply { isAccessible = true }.setBoolean(this, value)
    }

/** The bytes a pooled GIF header parser reads; setting null clears the parser. */
var GifHeaderParser.rawData: ByteBuffer?
    get() = GifHeaderParser::class.java.getDeclaredField("rawData").apply { isAccessible = true }.get(this) as ByteBuffer?
    set(value) {
        if (value == null) clear() else setData(value)
    }

/** The header a pooled GIF header parser built; setting null clears the parser. */
var GifHeaderParser.header: Any?
    get() = GifHeaderParser::class.java.getDeclaredField("header").apply { isAccessible = true }.get(this)
    set(value) {
        if (value == null) clear()
    }

/**
 * Lets a child's behaviour consume window insets; the child's parent is the CoordinatorLayout
 * the behaviour belongs to.
 */
fun CoordinatorLayout.Behavior<*>.applyWindowInsets(child: View, insets: a2_2?): a2_2? {
    val behavior = this as CoordinatorLayout.Behavior<View>
    val result = behavior.onApplyWindowInsets(child.parent as CoordinatorLayout, child, insets!!)
    return result as? a2_2 ?: a2_2(result)
}
