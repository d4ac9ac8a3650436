/*
 * Binds CollectFragment's refresh layout, grid, status layout, toolbar, selection group,
 * select-all group, select-all checkbox and delete view from a root view, and nulls them on
 * unbind. The fragment reference kept from construction is the only state. It makes unbind a
 * one-shot call that throws the second time.
 */
package dmw.xsdq.app.ui.collect;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;

import i2.b.c;

public class CollectFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by the first unbind; null means the bindings are already
     * cleared.
     */
    private CollectFragment target;

    public CollectFragment_ViewBinding(CollectFragment fragment, View view) {
        this.target = fragment;
        fragment.mViewRefresh = c.a(c.b(view, R.id.collect_list_refresh, "field 'mViewRefresh'"), R.id.collect_list_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
        fragment.mViewList = c.a(c.b(view, R.id.collect_list_view, "field 'mViewList'"), R.id.collect_list_view, "field 'mViewList'", RecyclerView.class);
        fragment.mViewStatus = c.a(c.b(view, R.id.collect_list_status, "field 'mViewStatus'"), R.id.collect_list_status, "field 'mViewStatus'", NewStatusLayout.class);
        fragment.mViewToolbar = c.a(c.b(view, R.id.toolbar, "field 'mViewToolbar'"), R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
        // The selection group, select-all group and delete view go through c.b alone, with no
        // class argument, matching their plain View fields.
        fragment.mViewSelectGroup = c.b(view, R.id.select_group, "field 'mViewSelectGroup'");
        fragment.mViewSelectAllGroup = c.b(view, R.id.select_all_group, "field 'mViewSelectAllGroup'");
        fragment.mViewSelectAll = c.a(c.b(view, R.id.select_all, "field 'mViewSelectAll'"), R.id.select_all, "field 'mViewSelectAll'", CheckBox.class);
        fragment.mViewDelete = c.b(view, R.id.read_log_delete, "field 'mViewDelete'");
    }

    @Override
    public void unbind() {
        CollectFragment fragment = this.target;
        if (fragment == null) {
            // Throws on a repeated unbind instead of clearing a fragment that was already
            // released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above catches any later call.
        this.target = null;
        // Nulls all eight fields the constructor set, so the fragment keeps no views once they are
        // released; any new binding needs a matching line here.
        fragment.mViewRefresh = null;
        fragment.mViewList = null;
        fragment.mViewStatus = null;
        fragment.mViewToolbar = null;
        fragment.mViewSelectGroup = null;
        fragment.mViewSelectAllGroup = null;
        fragment.mViewSelectAll = null;
        fragment.mViewDelete = null;
    }

}
