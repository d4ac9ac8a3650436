/*
 * Wraps a picked image's Uri as an adapter entity with item type 0. PostFeedTask reads this uri to
 * load and compress the image.
 */
package app.ui.setting.feedback.submit

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

class UploadImageItem(imgUri: Uri) : MultiItemEntity {
    val uri: Uri
    override fun getItemType(): Int {
        return 0
    }

    init {
        this.uri = imgUri
    }
}
