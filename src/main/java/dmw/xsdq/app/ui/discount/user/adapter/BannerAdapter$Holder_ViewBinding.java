/*
 * Fills BannerAdapter.Holder's two @BindView fields when ButterKnife.bind finds this class by
 * name; each value comes from c.b on the root view with a layout id and a label naming the field.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class BannerAdapter$Holder_ViewBinding implements Unbinder {
    public BannerAdapter$Holder_ViewBinding(BannerAdapter.Holder holder, View view) {
        // imageView also goes through c.a with AppCompatImageView.class, while itemView keeps the
        // plain View that c.b returns.
        holder.imageView = c.a(c.b(view, R.id.discount_user_banner, "field 'imageView'"), R.id.discount_user_banner, "field 'imageView'", AppCompatImageView.class);
        holder.itemView = c.b(view, R.id.discount_user_banner_group, "field 'itemView'");
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
