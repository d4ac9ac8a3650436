/*
 * Binds the search suggestions panel, which scrolls inside a NestedScrollView and groups search
 * history, hot keywords and two recommendation lists. bind looks up eleven children in a fixed
 * order and throws with the resource name of the first absent one. Nine of them are handed to the
 * constructor, while the search_hint_hot and search_hint_recommend containers are only checked for
 * presence. Two getters expose the history clear button and the keyword row under shorter names,
 * returning the same references as the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import elritix.io.component.widget.FlowLayout;

public final class SearchHintBinding implements ViewBinding {
  public final NestedScrollView rootView;

  /**
   * Filled from the view found under search_hint_history.
   */
  public final LinearLayout historyHint;

  public final FlowLayout hotContainer;

  public final LinearLayout hotRecommend;

  public final TextView hotTitle;

  /**
   * recommendList and recommendsList are separate RecyclerViews, found under
   * search_hint_recommend_list and search_hint_recommends_list. Their names differ by one letter,
   * so confirm which id a change targets.
   */
  public final RecyclerView recommendList;

  public final TextView recommendTitle;

  public final RecyclerView recommendsList;

  public final LinearLayoutCompat searchHistoryClear;

  public final FlowLayout searchHistoryContainer;

  public SearchHintBinding(NestedScrollView rootView, LinearLayout historyHint,
      FlowLayout hotContainer, LinearLayout hotRecommend, TextView hotTitle,
      RecyclerView recommendList, TextView recommendTitle, RecyclerView recommendsList,
      LinearLayoutCompat searchHistoryClear, FlowLayout searchHistoryContainer) {
    this.rootView = rootView;
    this.historyHint = historyHint;
    this.hotContainer = hotContainer;
    this.hotRecommend = hotRecommend;
    this.hotTitle = hotTitle;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
    this.recommendsList = recommendsList;
    this.searchHistoryClear = searchHistoryClear;
    this.searchHistoryContainer = searchHistoryContainer;
  }

  /** The "clear history" button, as the fragment names it. */
  public LinearLayoutCompat getHistoryClear() {
    return searchHistoryClear;
  }

  /** The row of searched keywords, as the fragment names it. */
  public FlowLayout getHistoryContainer() {
    return searchHistoryContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets every break share one throw that names the failed view.
    // For example, if only search_history_clear is missing, the first nine lookups pass and the
    // message names search_history_clear.
    missingId: {
      id = R.id.search_hint_history;
      LinearLayout historyHint = ViewBindings.findChildViewById(rootView, id);
      if (historyHint == null) {
        break missingId;
      }

      id = R.id.search_hint_hot;
      // hotHint is checked and then dropped; no field keeps it.
      LinearLayout hotHint = ViewBindings.findChildViewById(rootView, id);
      if (hotHint == null) {
        break missingId;
      }

      id = R.id.search_hint_hot_container;
      FlowLayout hotContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.search_hint_hot_recommend;
      LinearLayout hotRecommend = ViewBindings.findChildViewById(rootView, id);
      if (hotRecommend == null) {
        break missingId;
      }

      id = R.id.search_hint_hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.search_hint_recommend;
      // recommendTag is likewise required to exist but is not stored.
      LinearLayout recommendTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendTag == null) {
        break missingId;
      }

      id = R.id.search_hint_recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.search_hint_recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.search_hint_recommends_list;
      RecyclerView recommendsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendsList == null) {
        break missingId;
      }

      id = R.id.search_history_clear;
      LinearLayoutCompat searchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.search_history_container;
      FlowLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a NestedScrollView.
      return new SearchHintBinding((NestedScrollView) rootView, historyHint, hotContainer,
          hotRecommend, hotTitle, recommendList, recommendTitle, recommendsList,
          searchHistoryClear, searchHistoryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
