/*
 * Binds the views of the recharge dialog layout and exposes each one under two public names: the
 * long field named after its layout id and a short alias used by the dialog code. bind looks up
 * eleven ids in a fixed order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it build the
 * binding. Two of the eleven ids are checked for presence but not stored in any field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class DialogRechargeBinding implements RootViewHolder {
  public final LinearLayout rootView;

  public final AppCompatImageView dialogBannerCover;

  public final TextView dialogRechargeButtonPositive;

  public final TextView dialogRechargeCoin;

  public final TextView dialogRechargeDesc;

  public final LinearLayoutCompat dialogRechargeDescGroup;

  public final TextView dialogRechargeTitle;

  public final RecyclerView dialogRecommendList;

  public final TextView dialogRecommendTitle;

  public final ConstraintLayout dialogRecommendTitleGroup;

  // The same views under the names the recharge dialog uses.
  public final LinearLayout root;
  public final AppCompatImageView coverImage;
  public final TextView positiveButton;
  public final TextView coin;
  public final TextView desc;
  public final LinearLayoutCompat descGroup;
  public final TextView title;
  public final RecyclerView recommendList;
  public final TextView recommendTitle;
  public final ConstraintLayout recommendTitleGroup;

  public DialogRechargeBinding(LinearLayout rootView,
      AppCompatImageView dialogBannerCover,
      TextView dialogRechargeButtonPositive, TextView dialogRechargeCoin,
      TextView dialogRechargeDesc, LinearLayoutCompat dialogRechargeDescGroup,
      TextView dialogRechargeTitle, RecyclerView dialogRecommendList,
      TextView dialogRecommendTitle,
      ConstraintLayout dialogRecommendTitleGroup) {
    this.rootView = rootView;
    this.dialogBannerCover = dialogBannerCover;
    this.dialogRechargeButtonPositive = dialogRechargeButtonPositive;
    this.dialogRechargeCoin = dialogRechargeCoin;
    this.dialogRechargeDesc = dialogRechargeDesc;
    this.dialogRechargeDescGroup = dialogRechargeDescGroup;
    this.dialogRechargeTitle = dialogRechargeTitle;
    this.dialogRecommendList = dialogRecommendList;
    this.dialogRecommendTitle = dialogRecommendTitle;
    this.dialogRecommendTitleGroup = dialogRecommendTitleGroup;
    // Each alias gets the same reference as its long-named counterpart, so both names point at one
    // view object. Adding or changing a view means keeping both assignments in step, because the
    // fields are final and set only here.
    this.root = rootView;
    this.coverImage = dialogBannerCover;
    this.positiveButton = dialogRechargeButtonPositive;
    this.coin = dialogRechargeCoin;
    this.desc = dialogRechargeDesc;
    this.descGroup = dialogRechargeDescGroup;
    this.title = dialogRechargeTitle;
    this.recommendList = dialogRecommendList;
    this.recommendTitle = dialogRecommendTitle;
    this.recommendTitleGroup = dialogRecommendTitleGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it holds exactly the id that was
    // missing; later ids are never looked up.
    int id;
    missingId: {
      id = R.id.dialog_banner_cover;
      AppCompatImageView dialogBannerCover = (AppCompatImageView) ViewFinder.findChild(R.id.dialog_banner_cover, rootView);
      if (dialogBannerCover == null) {
        break missingId;
      }

      // dialog_hint_group, and dialog_recharge_img further down, must exist for bind to succeed,
      // but no field keeps either of them.
      id = R.id.dialog_hint_group;
      ConstraintLayout dialogHintGroup = (ConstraintLayout) ViewFinder.findChild(R.id.dialog_hint_group, rootView);
      if (dialogHintGroup == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_button_positive;
      TextView dialogRechargeButtonPositive = (TextView) ViewFinder.findChild(R.id.dialog_recharge_button_positive, rootView);
      if (dialogRechargeButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_coin;
      TextView dialogRechargeCoin = (TextView) ViewFinder.findChild(R.id.dialog_recharge_coin, rootView);
      if (dialogRechargeCoin == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_desc;
      TextView dialogRechargeDesc = (TextView) ViewFinder.findChild(R.id.dialog_recharge_desc, rootView);
      if (dialogRechargeDesc == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_desc_group;
      LinearLayoutCompat dialogRechargeDescGroup = (LinearLayoutCompat) ViewFinder.findChild(R.id.dialog_recharge_desc_group, rootView);
      if (dialogRechargeDescGroup == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_img;
      AppCompatImageView dialogRechargeImg = (AppCompatImageView) ViewFinder.findChild(R.id.dialog_recharge_img, rootView);
      if (dialogRechargeImg == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_title;
      TextView dialogRechargeTitle = (TextView) ViewFinder.findChild(R.id.dialog_recharge_title, rootView);
      if (dialogRechargeTitle == null) {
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException instead of
      // reporting a missing view.
      return new DialogRechargeBinding((LinearLayout) rootView, dialogBannerCover,
          dialogRechargeButtonPositive, dialogRechargeCoin, dialogRechargeDesc,
          dialogRechargeDescGroup, dialogRechargeTitle, dialogRecommendList, dialogRecommendTitle,
          dialogRecommendTitleGroup);
    }
    // For example, if dialog_recharge_coin is absent, id last held that value, and the message
    // ends with its full resource name. Views after it, from dialog_recharge_desc onward, are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
