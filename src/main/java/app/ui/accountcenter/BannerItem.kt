package app.ui.accountcenter

import com.elritix.domain.model.ActOperation

class BannerItem(val operation: ActOperation, val type: Int) {

    /** A banner of the default type 0. */
    constructor(operation: ActOperation) : this(operation, 0)

    /** The operation this banner shows (same as operation). */
    val banner: ActOperation get() = operation

    fun getImageUrl(): String {
        // Every type value returns the operation's image; type is never consulted.
        return when (type) {
            else -> operation.image
        }
    }
}
