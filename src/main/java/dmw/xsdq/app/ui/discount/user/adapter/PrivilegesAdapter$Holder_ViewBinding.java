/*
 * Fills PrivilegesAdapter.Holder's cover image and title for ButterKnife: each field is looked up
 * with c.b on the root view by layout id and a field label, then passed to c.a with
 * AppCompatImageView.class or TextView.class to match the field.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class PrivilegesAdapter$Holder_ViewBinding implements Unbinder {
    public PrivilegesAdapter$Holder_ViewBinding(PrivilegesAdapter.Holder holder, View view) {
        holder.imageView = c.a(c.b(view, R.id.item_privilege_cover, "field 'imageView'"), R.id.item_privilege_cover, "field 'imageView'", AppCompatImageView.class);
        holder.title = c.a(c.b(view, R.id.item_privilege_title, "field 'title'"), R.id.item_privilege_title, "field 'title'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
