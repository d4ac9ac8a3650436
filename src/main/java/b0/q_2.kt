package b0

import androidx.core.graphics.drawable.IconCompat

/**
 * NotificationCompat.BigPictureStyle under its shrunk name, as a holder its callers fill in:
 * [b] is the title shown when expanded and [c] the big picture. t_2.e turns it into the real
 * style.
 */
class q_2 {
    @JvmField
    var b: CharSequence? = null

    @JvmField
    var c: IconCompat? = null
}
