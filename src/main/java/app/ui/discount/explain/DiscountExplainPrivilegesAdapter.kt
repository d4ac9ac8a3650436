/*
 * Binds each privilege to a grid cell, setting its title and description text and loading its
 * cover with Glide and the cover transition options. The fragment fills it through setNewData and
 * adds a price footer through the base adapter's footer support.
 */
package app.ui.discount.explain

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import image.CoverImageOptions
import app.bookstore.model.PrivilegeItem

class DiscountExplainPrivilegesAdapter :
    BaseQuickAdapter<PrivilegeItem, BaseViewHolder>(R.layout.item_discount_privilege) {

    /**
     * Called by the base adapter for each row it binds.
     */
    override fun convert(helper: BaseViewHolder, item: PrivilegeItem) {
        helper.setText(R.id.item_privilege_title, item.title)
                .setText(R.id.item_privilege_desc, item.desc)

        val privilegeCoverView = helper.getView<AppCompatImageView>(R.id.item_privilege_cover)
        Glide.with(mContext)
            .load(item.cover)
            .transition(CoverImageOptions.create())
            .into(privilegeCoverView)
    }
}
