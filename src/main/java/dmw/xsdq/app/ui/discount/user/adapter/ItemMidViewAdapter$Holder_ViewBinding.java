/*
 * Binds ItemMidViewAdapter.Holder, which declares no fields: the constructor only calls c.b on the
 * root view with the mid_view id and a field label.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class ItemMidViewAdapter$Holder_ViewBinding implements Unbinder {
    public ItemMidViewAdapter$Holder_ViewBinding(ItemMidViewAdapter.Holder holder, View view) {
        c.b(view, R.id.mid_view, "field 'itemView'");
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
