package y2

import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing_impl.view.MediaItemLayout

/**
 * Boxing's OnMediaCheckedListener under its shrunk name: told when the check box of [layout],
 * showing [media], is tapped.
 */
interface g {
    fun d(layout: MediaItemLayout, media: BaseMedia)
}
