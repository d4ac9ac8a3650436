/*
 * Fills RankAdapter.Holder's single title field for ButterKnife, looked up with c.b on the root
 * view by item_rank_title and passed to c.a with TextView.class.
 */
package dmw.xsdq.app.ui.discount.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class RankAdapter$Holder_ViewBinding implements Unbinder {
    public RankAdapter$Holder_ViewBinding(RankAdapter.Holder holder, View view) {
        holder.title = c.a(c.b(view, R.id.item_rank_title, "field 'title'"), R.id.item_rank_title, "field 'title'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
