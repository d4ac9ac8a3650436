/*
 * Binds each UserInfo row to a nickname, an "ID:" label, an avatar loaded by Glide and an icon for
 * the way the user last signed in.
 */
package app.ui.authorization

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import app.bookstore.model.UserInfo

class LoginHistoryAdapter(val context: Context) :
        BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_login_history, mutableListOf()) {

    /**
     * The icon is picked by lastLoginType used as an index. There are seven entries, so the index
     * must be 0 to 6; for example, 3 shows ic_logo_google and 0 shows a transparent drawable.
     */
    val icons = arrayOf(
            android.R.drawable.screen_background_light_transparent,
            R.drawable.ic_logo_twitter,
            R.drawable.ic_logo_line,
            R.drawable.ic_logo_google,
            R.drawable.ic_logo_facebook,
            R.drawable.ic_logo_wechat,
            R.drawable.ic_logo_email)

    override fun convert(helper: BaseViewHolder, item: UserInfo) {
        helper.setText(R.id.login_history_name, item.nick)
                .setText(R.id.login_history_id, "ID:${item.userId}")

        val head: ImageView = helper.getView(R.id.login_history_avatar)
        val icon: AppCompatImageView = helper.getView(R.id.login_history_image)
        // The user image stands in while the avatar loads and also when loading fails.
        Glide.with(context).load(item.avatar)
                .placeholder(R.drawable.img_sign_user)
                .error(R.drawable.img_sign_user)
                .into(head)
        icon.setImageResource(icons[item.lastLoginType])
    }
}
