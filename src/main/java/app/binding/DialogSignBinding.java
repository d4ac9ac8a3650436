/*
 * Binds the check-in dialog layout and gives its nine views both long, layout-based fields and
 * short getters that return the same objects. inflate builds the layout and passes the new root to
 * bind. bind looks up ten ids in a fixed order and throws a NullPointerException naming the first
 * one whose lookup returns null. dialog_hint_group is checked for presence but not kept. Callers
 * can either inflate a fresh layout here or call bind on a root they already hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class DialogSignBinding implements RootViewHolder {
  public final ConstraintLayout rootView;

  public final AppCompatImageView dialogBannerCover;

  public final TextView dialogCommonButtonPositive;

  public final TextView dialogCommonButtonPositiveWithAd;

  public final TextView dialogCommonTitle;

  public final RecyclerView dialogRecommendList;

  public final TextView dialogRecommendTitle;

  public final ConstraintLayout dialogRecommendTitleGroup;

  public final TextView dialogSignDay;

  public final TextView dialogSignPremiumNext;

  public DialogSignBinding(ConstraintLayout rootView,
      AppCompatImageView dialogBannerCover,
      TextView dialogCommonButtonPositive,
      TextView dialogCommonButtonPositiveWithAd, TextView dialogCommonTitle,
      RecyclerView dialogRecommendList, TextView dialogRecommendTitle,
      ConstraintLayout dialogRecommendTitleGroup, TextView dialogSignDay,
      TextView dialogSignPremiumNext) {
    this.rootView = rootView;
    this.dialogBannerCover = dialogBannerCover;
    this.dialogCommonButtonPositive = dialogCommonButtonPositive;
    this.dialogCommonButtonPositiveWithAd = dialogCommonButtonPositiveWithAd;
    this.dialogCommonTitle = dialogCommonTitle;
    this.dialogRecommendList = dialogRecommendList;
    this.dialogRecommendTitle = dialogRecommendTitle;
    this.dialogRecommendTitleGroup = dialogRecommendTitleGroup;
    this.dialogSignDay = dialogSignDay;
    this.dialogSignPremiumNext = dialogSignPremiumNext;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The views under the shorter names the check-in dialog (app.view.SignSuccessDialog) uses.

  public final TextView getTitle() {
    return dialogCommonTitle;
  }

  public final TextView getSignDay() {
    return dialogSignDay;
  }

  public final TextView getSignPremiumNext() {
    return dialogSignPremiumNext;
  }

  public final TextView getRecommendTitle() {
    return dialogRecommendTitle;
  }

  public final ConstraintLayout getRecommendTitleGroup() {
    return dialogRecommendTitleGroup;
  }

  public final AppCompatImageView getCoverImage() {
    return dialogBannerCover;
  }

  public final RecyclerView getRecommendList() {
    return dialogRecommendList;
  }

  public final TextView getPositiveButton() {
    return dialogCommonButtonPositive;
  }

  /**
   * The with-ad button is a separate view from getPositiveButton, found under its own id
   * dialog_common_button_positive_with_ad.
   */
  public final TextView getPositiveWithAdButton() {
    return dialogCommonButtonPositiveWithAd;
  }

  /** Inflates R.layout.dialog_sign (added to parent when attachToParent) and binds it. */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies only layout parameters. The view is
    // then added by hand when attachToParent is true, which needs a non-null parent, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required id is missing, the view has already been attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.dialog_banner_cover;
      AppCompatImageView dialogBannerCover = (AppCompatImageView) ViewFinder.findChild(R.id.dialog_banner_cover, rootView);
      if (dialogBannerCover == null) {
        break missingId;
      }

      id = R.id.dialog_common_button_positive;
      TextView dialogCommonButtonPositive = (TextView) ViewFinder.findChild(R.id.dialog_common_button_positive, rootView);
      if (dialogCommonButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_common_button_positive_with_ad;
      TextView dialogCommonButtonPositiveWithAd = (TextView) ViewFinder.findChild(R.id.dialog_common_button_positive_with_ad, rootView);
      if (dialogCommonButtonPositiveWithAd == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = (TextView) ViewFinder.findChild(R.id.dialog_common_title, rootView);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      // This id is cast to LinearLayout in this layout. A view of another type under this id
      // throws ClassCastException at the cast instead of being reported as missing.
      id = R.id.dialog_hint_group;
      LinearLayout dialogHintGroup = (LinearLayout) ViewFinder.findChild(R.id.dialog_hint_group, rootView);
      if (dialogHintGroup == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_list;
      RecyclerView dialogRecommendList = (RecyclerView) ViewFinder.findChild(R.id.dialog_recommend_list, rootView);
      if (dialogRecommendList == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title;
      TextView dialogRecommendTitle = (TextView) ViewFinder.findChild(R.id.dialog_recommend_title, rootView);
      if (dialogRecommendTitle == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title_group;
      ConstraintLayout dialogRecommendTitleGroup = (ConstraintLayout) ViewFinder.findChild(R.id.dialog_recommend_title_group, rootView);
      if (dialogRecommendTitleGroup == null) {
        break missingId;
      }

      id = R.id.dialog_sign_day;
      TextView dialogSignDay = (TextView) ViewFinder.findChild(R.id.dialog_sign_day, rootView);
      if (dialogSignDay == null) {
        break missingId;
      }

      id = R.id.dialog_sign_premium_next;
      TextView dialogSignPremiumNext = (TextView) ViewFinder.findChild(R.id.dialog_sign_premium_next, rootView);
      if (dialogSignPremiumNext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSignBinding((ConstraintLayout) rootView, dialogBannerCover,
          dialogCommonButtonPositive, dialogCommonButtonPositiveWithAd, dialogCommonTitle,
          dialogRecommendList, dialogRecommendTitle, dialogRecommendTitleGroup, dialogSignDay,
          dialogSignPremiumNext);
    }
    // The message carries the full resource name of the first missing id; for example, a layout
    // without dialog_sign_day reports that id, and dialog_sign_premium_next is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
