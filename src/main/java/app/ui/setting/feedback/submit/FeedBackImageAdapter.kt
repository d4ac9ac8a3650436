package app.ui.setting.feedback.submit

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.R

/**
 * The images of a feedback: one row per picked image ([UploadImageItem], with its remove button)
 * and the add slot ([addItem]) while there is room for another.
 */
class FeedBackImageAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    /** The add slot; the list holds it at most once, at its end. */
    val addItem = SubmitItemEntity()

    init {
        addItemType(0, R.layout.item_feed_back_img)
        addItemType(1, R.layout.item_feed_back_add)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is UploadImageItem) {
            Glide.with(helper.itemView.context)
                .load(item.uri)
                .into(helper.getView<ImageView>(R.id.item_feed_back_img))
            helper.addOnClickListener(R.id.item_feed_back_img_remove)
        }
    }
}
