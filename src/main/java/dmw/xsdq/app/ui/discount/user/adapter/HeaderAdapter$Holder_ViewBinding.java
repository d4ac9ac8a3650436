/*
 * Fills HeaderAdapter.Holder's five @BindView fields for ButterKnife: each is looked up with c.b
 * on the root view by its layout id and a label naming the field, then passed to c.a with the
 * field's class, CircleImageView for the avatar and TextView for the rest.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import dmw.xsdq.app.R;

import i2.b.c;

public class HeaderAdapter$Holder_ViewBinding implements Unbinder {
    public HeaderAdapter$Holder_ViewBinding(HeaderAdapter.Holder holder, View view) {
        holder.mViewAvatar = c.a(c.b(view, R.id.discount_user_card_avatar, "field 'mViewAvatar'"), R.id.discount_user_card_avatar, "field 'mViewAvatar'", CircleImageView.class);
        holder.mViewName = c.a(c.b(view, R.id.discount_user_card_name, "field 'mViewName'"), R.id.discount_user_card_name, "field 'mViewName'", TextView.class);
        holder.mViewTime = c.a(c.b(view, R.id.discount_user_card_time, "field 'mViewTime'"), R.id.discount_user_card_time, "field 'mViewTime'", TextView.class);
        holder.mViewSaveTotal = c.a(c.b(view, R.id.discount_user_card_save_total, "field 'mViewSaveTotal'"), R.id.discount_user_card_save_total, "field 'mViewSaveTotal'", TextView.class);
        // mViewRenewNow comes from discount_card_open_act, the one id here without the
        // discount_user_card prefix; HeaderAdapter attaches the renew listener to it.
        holder.mViewRenewNow = c.a(c.b(view, R.id.discount_card_open_act, "field 'mViewRenewNow'"), R.id.discount_card_open_act, "field 'mViewRenewNow'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
