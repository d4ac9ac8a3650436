/*
 * Binds the search hint fragment's history, hot and recommendation views from a root view passed
 * in by the caller, writing each one to a fragment field by id. The lookups are required and run
 * in order, so the first missing id or wrong class throws and leaves the fields after it unset.
 * Three fields are plain View references kept without a cast, and the others are cast to
 * FlowLayout, RecyclerView or TextView.
 */
package dmw.xsdq.app.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

import elritix.io.component.widget.FlowLayout;

public class SearchHintFragment_ViewBinding implements Unbinder {
  public SearchHintFragment_ViewBinding(SearchHintFragment target, View source) {
    target.mHistoryArea = Utils.findRequiredView(source, R.id.search_hint_history, "field 'mHistoryArea'");
    target.mHistoryContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_history_container, "field 'mHistoryContainer'"), R.id.search_history_container, "field 'mHistoryContainer'", FlowLayout.class);
    target.mHistoryClear = Utils.findRequiredView(source, R.id.search_history_clear, "field 'mHistoryClear'");
    target.mRecommendList = Utils.castView(Utils.findRequiredView(source, R.id.search_hint_recommend_list, "field 'mRecommendList'"), R.id.search_hint_recommend_list, "field 'mRecommendList'", RecyclerView.class);
    target.mHotContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_hint_hot_container, "field 'mHotContainer'"), R.id.search_hint_hot_container, "field 'mHotContainer'", FlowLayout.class);
    target.mRecommendHotTitle = Utils.castView(Utils.findRequiredView(source, R.id.search_hint_hot_title, "field 'mRecommendHotTitle'"), R.id.search_hint_hot_title, "field 'mRecommendHotTitle'", TextView.class);
    target.mRecommendRecommendTitle = Utils.castView(Utils.findRequiredView(source, R.id.search_hint_recommend_title, "field 'mRecommendRecommendTitle'"), R.id.search_hint_recommend_title, "field 'mRecommendRecommendTitle'", TextView.class);
    // The field named for a hot list is bound to the id ending in recommends_list, while
    // mRecommendList uses the recommend_list id; the two ids differ by a single letter.
    target.mRecommendHotList = Utils.castView(Utils.findRequiredView(source, R.id.search_hint_recommends_list, "field 'mRecommendHotList'"), R.id.search_hint_recommends_list, "field 'mRecommendHotList'", RecyclerView.class);
    target.mRecommendHotListGroup = Utils.findRequiredView(source, R.id.search_hint_hot_recommend, "field 'mRecommendHotListGroup'");
  }
}
