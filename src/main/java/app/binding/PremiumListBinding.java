/*
 * Binds the premium list screen. bind looks up each required id under the given root in a fixed
 * order, stops at the first id with no view and throws a NullPointerException naming it, and
 * otherwise builds the binding from the found views. Several looked-up views, such as the app
 * bars, the tip views and the title text, must exist but are not kept. Only the root, the
 * old-records row, the refresh layout, the status layout, the list, the toolbar and two text views
 * reach fields, and the root must be a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;
import util.Views;
import viewbinding.LayoutBinding;

/**
 * Every field is final and set once by the constructor. Views that are not kept as fields can be
 * reached again only by a fresh lookup under getRoot().
 */
public final class PremiumListBinding implements LayoutBinding {
  public final LinearLayout rootView;

  /**
   * Same object as lytLoadOldPremium, because the constructor assigns both from one parameter, so
   * either name reaches the one row.
   */
  public final LinearLayout oldPremiumLayout;

  /** The old-records row under the name view binding gives its id, lyt_load_old_premium. */
  public final LinearLayout lytLoadOldPremium;

  public final ScrollChildSwipeRefreshLayout premiumListRefresh;

  public final NewStatusLayout premiumListStatus;

  public final RecyclerView premiumListView;

  public final Toolbar toolbar;

  public final TextView dedicatedPremiumText;

  public final TextView premiumText;

  /**
   * Takes the root plus seven views. lytLoadOldPremium has no parameter of its own and is filled
   * from oldPremiumLayout.
   */
  public PremiumListBinding(LinearLayout rootView, LinearLayout oldPremiumLayout,
      ScrollChildSwipeRefreshLayout premiumListRefresh, NewStatusLayout premiumListStatus,
      RecyclerView premiumListView, Toolbar toolbar, TextView dedicatedPremiumText,
      TextView premiumText) {
    this.rootView = rootView;
    this.oldPremiumLayout = oldPremiumLayout;
    this.lytLoadOldPremium = oldPremiumLayout;
    this.premiumListRefresh = premiumListRefresh;
    this.premiumListStatus = premiumListStatus;
    this.premiumListView = premiumListView;
    this.toolbar = toolbar;
    this.dedicatedPremiumText = dedicatedPremiumText;
    this.premiumText = premiumText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the root of the inflated layout that these ids belong to. A view
   * found under an id but of another type throws ClassCastException at its cast, before the null
   * check.
   */
  @NonNull
  public static PremiumListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failed lookup. For example, if appbar and img_tip_icon are found
    // but lyt_appbar is absent, the lookups stop there and the message names lyt_appbar.
    missingId: {
      id = R.id.appbar;
      // appbar, imgTipIcon, lytAppbar, lytTips, lytTopPanel and the title and tip text views are
      // required but not kept, so removing any of them from the layout makes bind fail.
      AppBarLayout appbar = (AppBarLayout) Views.findChildById(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.img_tip_icon;
      ImageView imgTipIcon = (ImageView) Views.findChildById(R.id.img_tip_icon, rootView);
      if (imgTipIcon == null) {
        break missingId;
      }

      id = R.id.lyt_appbar;
      AppBarLayout lytAppbar = (AppBarLayout) Views.findChildById(R.id.lyt_appbar, rootView);
      if (lytAppbar == null) {
        break missingId;
      }

      id = R.id.lyt_load_old_premium;
      LinearLayout oldPremiumLayout = (LinearLayout) Views.findChildById(R.id.lyt_load_old_premium, rootView);
      if (oldPremiumLayout == null) {
        break missingId;
      }

      id = R.id.lyt_tips;
      ConstraintLayout lytTips = (ConstraintLayout) Views.findChildById(R.id.lyt_tips, rootView);
      if (lytTips == null) {
        break missingId;
      }

      id = R.id.lyt_top_panel;
      ConstraintLayout lytTopPanel = (ConstraintLayout) Views.findChildById(R.id.lyt_top_panel, rootView);
      if (lytTopPanel == null) {
        break missingId;
      }

      id = R.id.premium_list_refresh;
      ScrollChildSwipeRefreshLayout premiumListRefresh = (ScrollChildSwipeRefreshLayout) Views.findChildById(R.id.premium_list_refresh, rootView);
      if (premiumListRefresh == null) {
        break missingId;
      }

      id = R.id.premium_list_status;
      NewStatusLayout premiumListStatus = (NewStatusLayout) Views.findChildById(R.id.premium_list_status, rootView);
      if (premiumListStatus == null) {
        break missingId;
      }

      id = R.id.premium_list_view;
      RecyclerView premiumListView = (RecyclerView) Views.findChildById(R.id.premium_list_view, rootView);
      if (premiumListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) Views.findChildById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dedicated_premium;
      TextView dedicatedPremiumText = (TextView) Views.findChildById(R.id.tv_dedicated_premium, rootView);
      if (dedicatedPremiumText == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView premiumText = (TextView) Views.findChildById(R.id.tv_premium, rootView);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = (TextView) Views.findChildById(R.id.tv_premium_title, rootView);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) Views.findChildById(R.id.tv_tip_content, rootView);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) Views.findChildById(R.id.tv_tip_title, rootView);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups have succeeded.
      return new PremiumListBinding((LinearLayout) rootView, oldPremiumLayout, premiumListRefresh,
          premiumListStatus, premiumListView, toolbar, dedicatedPremiumText, premiumText);
    }
    // Resolves the failed id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
