/*
 * Sets and clears the genre fragment's four view fields by id from the fragment's inflated root.
 * Every lookup is required and type-checked, so a missing or mistyped view throws
 * IllegalStateException during ButterKnife.bind.
 */
package dmw.xsdq.app.ui.genre;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;

public class GenreFragment_ViewBinding implements Unbinder {
  private GenreFragment target;

  /**
   * Takes the root explicitly; GenreFragment.onCreateView binds against its freshly inflated
   * rootView.
   */
  public GenreFragment_ViewBinding(GenreFragment target, View source) {
    this.target = target;

    target.mViewRefresh = Utils.castView(Utils.findRequiredView(source, R.id.genre_refresh, "field 'mViewRefresh'"), R.id.genre_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
    target.mViewList = Utils.castView(Utils.findRequiredView(source, R.id.genre_view, "field 'mViewList'"), R.id.genre_view, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = Utils.castView(Utils.findRequiredView(source, R.id.genre_status, "field 'mViewStatus'"), R.id.genre_status, "field 'mViewStatus'", NewStatusLayout.class);
    target.mViewToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mViewToolbar'"), R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GenreFragment target = this.target;
    // A second unbind returns without doing anything.
    if (target == null) return;
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.mViewRefresh = null;
    target.mViewList = null;
    target.mViewStatus = null;
    target.mViewToolbar = null;
  }
}
