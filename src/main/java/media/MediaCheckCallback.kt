package media

import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing_impl.view.MediaItemLayout

/** Told when the check box of a media item in the picker grid is tapped. */
fun interface MediaCheckCallback {
    fun onMediaCheck(itemLayout: MediaItemLayout, media: BaseMedia)
}
