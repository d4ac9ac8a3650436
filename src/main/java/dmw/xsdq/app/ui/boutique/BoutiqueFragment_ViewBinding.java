/*
 * Assigns BoutiqueFragment's refresh layout, list, status layout and toolbar from its root view.
 * Each entry passes the resource id, a field label and the expected class to c.a. No reference to
 * the fragment is stored, so nothing here clears these fields afterwards.
 */
package dmw.xsdq.app.ui.boutique;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;

import i2.b.c;

public class BoutiqueFragment_ViewBinding implements Unbinder {

    /**
     * Each assignment stands alone, so the four lines can be reordered freely.
     */
    public BoutiqueFragment_ViewBinding(BoutiqueFragment fragment, View view) {
        fragment.mViewRefresh = c.a(c.b(view, R.id.boutique_list_refresh, "field 'mViewRefresh'"),R.id.boutique_list_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
        fragment.mViewList = c.a(c.b(view, R.id.boutique_list_view, "field 'mViewList'"),R.id.boutique_list_view, "field 'mViewList'", RecyclerView.class);
        fragment.mViewStatus = c.a(c.b(view, R.id.boutique_list_status, "field 'mViewStatus'"),R.id.boutique_list_status, "field 'mViewStatus'", NewStatusLayout.class);
        fragment.mViewToolbar = c.a(c.b(view, R.id.toolbar, "field 'mViewToolbar'"),R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
    }

}
