package v3

import com.bumptech.glide.util.Util

/** Glide's Util under its shrunk name. */
@Suppress("ClassName")
object m_2 {
    /** Whether both sizes are positive or Target.SIZE_ORIGINAL ([Util.isValidDimensions]). */
    @JvmStatic
    fun i(width: Int, height: Int): Boolean = Util.isValidDimensions(width, height)
}
