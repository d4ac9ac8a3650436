package app.ui.accountcenter

import com.elritix.domain.model.ActOperation

class BannerItem(val operation: ActOperation, val type: Int) {
    fun getImageUrl(): String {
        // Every type value returns the operation's image; type is never consulted.
        return when (type) {
            else -> operation.image
        }
    }
}
