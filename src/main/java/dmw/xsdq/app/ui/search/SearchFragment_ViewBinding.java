/*
 * Binds a search result fragment's list and status layout from a root view passed in by the
 * caller, since there is no constructor that finds the root itself. Both views are required and
 * cast, so a missing id or a wrong class throws.
 */
package dmw.xsdq.app.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.NewStatusLayout;

import dmw.xsdq.app.R;

public class SearchFragment_ViewBinding implements Unbinder {
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    target.mSearchList = Utils.castView(Utils.findRequiredView(source, R.id.search_result_list, "field 'mSearchList'"), R.id.search_result_list, "field 'mSearchList'", RecyclerView.class);
    target.mStatusLayout = Utils.castView(Utils.findRequiredView(source, R.id.search_result_status, "field 'mStatusLayout'"), R.id.search_result_status, "field 'mStatusLayout'", NewStatusLayout.class);
  }
}
