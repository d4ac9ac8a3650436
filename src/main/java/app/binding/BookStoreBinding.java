/*
 * Holds typed references to the views of the book store screen, so callers reach them through
 * fields instead of repeated id lookups. The static bind method looks up each required child by
 * resource id against the given root, in a fixed order. It stops at the first lookup that returns
 * null and throws a NullPointerException carrying that id's resource name. Otherwise it passes the
 * found views, with the root cast to CoordinatorLayout, to the constructor, and getRoot later
 * hands back that same root object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import util.ViewFinder;

import elritix.io.component.widget.IconTextView;

public final class BookStoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView bookStoreRecommends;

  @NonNull
  public final ScrollChildSwipeRefreshLayout bookStoreRefresh;

  @NonNull
  public final ConstraintLayout bookstoreTopPanel;

  @NonNull
  public final NewStatusLayout homeRecommendStatus;

  @NonNull
  public final TextView ivLimitActLogo;

  @NonNull
  public final AppCompatImageView ivWelfare;

  public BookStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView bookStoreRecommends,
      @NonNull ScrollChildSwipeRefreshLayout bookStoreRefresh,
      @NonNull ConstraintLayout bookstoreTopPanel, @NonNull NewStatusLayout homeRecommendStatus,
      @NonNull TextView ivLimitActLogo, @NonNull AppCompatImageView ivWelfare) {
    this.rootView = rootView;
    this.bookStoreRecommends = bookStoreRecommends;
    this.bookStoreRefresh = bookStoreRefresh;
    this.bookstoreTopPanel = bookstoreTopPanel;
    this.homeRecommendStatus = homeRecommendStatus;
    this.ivLimitActLogo = ivLimitActLogo;
    this.ivWelfare = ivWelfare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookStoreBinding bind(@NonNull View rootView) {
    // Declared without a value; every path that leaves the labeled block assigns it just before
    // breaking, so after the block it always names the lookup that failed.
    int id;
    // A break skips the return and lands on the error path. Lookups run in order, so if both the
    // recommends list and the refresh layout are missing, the message names the recommends list
    // id.
    missingId: {
      id = R.id.book_store_recommends;
      RecyclerView bookStoreRecommends = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (bookStoreRecommends == null) {
        break missingId;
      }

      id = R.id.book_store_refresh;
      ScrollChildSwipeRefreshLayout bookStoreRefresh =
          (ScrollChildSwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (bookStoreRefresh == null) {
        break missingId;
      }

      // The search box is looked up only to require that it exists: bind fails without it, but no
      // field keeps the reference.
      id = R.id.book_store_search_box;
      IconTextView bookStoreSearchBox = (IconTextView) ViewFinder.findChildViewById(id, rootView);
      if (bookStoreSearchBox == null) {
        break missingId;
      }

      id = R.id.bookstore_top_panel;
      ConstraintLayout bookstoreTopPanel =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (bookstoreTopPanel == null) {
        break missingId;
      }

      id = R.id.home_recommend_status;
      NewStatusLayout homeRecommendStatus =
          (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (homeRecommendStatus == null) {
        break missingId;
      }

      id = R.id.iv_limit_act_logo;
      TextView ivLimitActLogo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ivLimitActLogo == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      AppCompatImageView ivWelfare = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivWelfare == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a top view that is not a CoordinatorLayout
      // throws ClassCastException rather than the missing-view error.
      return new BookStoreBinding((CoordinatorLayout) rootView, bookStoreRecommends,
          bookStoreRefresh, bookstoreTopPanel, homeRecommendStatus, ivLimitActLogo, ivWelfare);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
