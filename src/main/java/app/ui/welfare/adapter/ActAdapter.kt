/*
 * Binds each ActOperation to one row of the act welfare layout. The title goes into the title
 * text, and the image is loaded into the image view through Glide with the shared cover transition
 * options.
 */
package app.ui.welfare.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.ActOperation
import app.R
import image.CoverImageOptions

class ActAdapter : BaseQuickAdapter<ActOperation, BaseViewHolder>(R.layout.xsdq_item_act_welfare) {
    override fun convert(helper: BaseViewHolder, item: ActOperation) {
        helper.setText(R.id.welfare_act_title, item.title)
        val imageView = helper.getView<ImageView>(R.id.welfare_act_img)
        // Glide is tied to the adapter's mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item.image).transition(CoverImageOptions.options()).into(imageView)
    }
}
