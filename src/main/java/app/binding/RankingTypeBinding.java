/*
 * Binds a ranking screen rooted in a CoordinatorLayout: a status layout, an AppBarLayout, a
 * TabLayout, a toolbar and a ViewPager. bind looks up each required id in order and throws a
 * NullPointerException naming the first absent one. The app bar must exist but is not kept.
 * Callers reach the status layout, tab strip, pager and toolbar through the final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbetor.app.widget.NewStatusLayout;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class RankingTypeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NewStatusLayout rankingStatus;

  @NonNull
  public final ViewPager rankingTypePager;

  @NonNull
  public final TabLayout rankingTypeTab;

  @NonNull
  public final Toolbar toolbar;

  public RankingTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NewStatusLayout rankingStatus, @NonNull ViewPager rankingTypePager,
      @NonNull TabLayout rankingTypeTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rankingStatus = rankingStatus;
    this.rankingTypePager = rankingTypePager;
    this.rankingTypeTab = rankingTypeTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_status;
      NewStatusLayout rankingStatus = (NewStatusLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingStatus == null) {
        break missingId;
      }

      // The app bar is required, so a layout without it fails here. No field holds it; the tab
      // strip and the toolbar are looked up from the root on their own.
      id = R.id.ranking_type_appbar;
      AppBarLayout rankingTypeAppbar = (AppBarLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingTypeAppbar == null) {
        break missingId;
      }

      id = R.id.ranking_type_pager;
      ViewPager rankingTypePager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (rankingTypePager == null) {
        break missingId;
      }

      id = R.id.ranking_type_tab;
      TabLayout rankingTypeTab = (TabLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingTypeTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The root cast needs a
      // CoordinatorLayout.
      return new RankingTypeBinding((CoordinatorLayout) rootView, rankingStatus, rankingTypePager,
          rankingTypeTab, toolbar);
    }
    // Converts the id left by the failed step into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
