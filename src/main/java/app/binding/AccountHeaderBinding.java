/*
 * Wraps the account header layout, whose root is a ConstraintLayout, and exposes its child views
 * as typed fields. bind looks up each child by ID in order and throws on the first one that is not
 * found. It then casts the root and builds the binding. AccountCenterBinding calls this bind on
 * its header view, so a failure here also surfaces from that outer bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

import util.ViewFinder;

public final class AccountHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView coin;

  @NonNull
  public final LinearLayout costGroup;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView userId;

  @NonNull
  public final AppCompatImageView userIdCopy;

  @NonNull
  public final TextView vip;

  @NonNull
  public final LinearLayoutCompat lottery;

  @NonNull
  public final LinearLayout pay;

  @NonNull
  public final TextView premium;

  @NonNull
  public final LinearLayout premiumGroup;

  @NonNull
  public final TextView sign;

  /**
   * Only assigns the fields. bind calls it after confirming that every view exists; direct callers
   * get no such check.
   */
  public AccountHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView coin,
      @NonNull LinearLayout costGroup, @NonNull TextView discountLabel,
      @NonNull CircleImageView avatar, @NonNull TextView nick, @NonNull TextView userId,
      @NonNull AppCompatImageView userIdCopy, @NonNull TextView vip,
      @NonNull LinearLayoutCompat lottery, @NonNull LinearLayout pay, @NonNull TextView premium,
      @NonNull LinearLayout premiumGroup, @NonNull TextView sign) {
    this.root = root;
    this.coin = coin;
    this.costGroup = costGroup;
    this.discountLabel = discountLabel;
    this.avatar = avatar;
    this.nick = nick;
    this.userId = userId;
    this.userIdCopy = userIdCopy;
    this.vip = vip;
    this.lottery = lottery;
    this.pay = pay;
    this.premium = premium;
    this.premiumGroup = premiumGroup;
    this.sign = sign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Resolves each required child with ViewFinder.find against rootView. If every lookup succeeds
   * it returns the binding; otherwise it throws a NullPointerException that carries the resource
   * name of the first missing ID.
   */
  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the failing view.
    int id;
    missingId: {
      // The order of these steps decides which missing view is reported when several are absent.
      id = R.id.account_center_coin;
      TextView coin = (TextView) ViewFinder.find(R.id.account_center_coin, rootView);
      if (coin == null) {
        break missingId;
      }

      id = R.id.account_center_cost_group;
      LinearLayout costGroup = (LinearLayout) ViewFinder.find(R.id.account_center_cost_group, rootView);
      if (costGroup == null) {
        break missingId;
      }

      id = R.id.account_center_discount_label;
      TextView discountLabel = (TextView) ViewFinder.find(R.id.account_center_discount_label, rootView);
      if (discountLabel == null) {
        break missingId;
      }

      // Guidelines are looked up and checked like the other views, so a layout without them makes
      // bind throw.
      id = R.id.account_center_guideline_30;
      Guideline accountCenterGuideline30 = (Guideline) ViewFinder.find(R.id.account_center_guideline_30, rootView);
      if (accountCenterGuideline30 == null) {
        break missingId;
      }

      id = R.id.account_center_guideline_60;
      Guideline accountCenterGuideline60 = (Guideline) ViewFinder.find(R.id.account_center_guideline_60, rootView);
      if (accountCenterGuideline60 == null) {
        break missingId;
      }

      // A view of a different class under this ID throws ClassCastException at the cast, before
      // the null check runs.
      id = R.id.account_center_header_avatar;
      CircleImageView avatar = (CircleImageView) ViewFinder.find(R.id.account_center_header_avatar, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView nick = (TextView) ViewFinder.find(R.id.account_center_header_nick, rootView);
      if (nick == null) {
        break missingId;
      }

      id = R.id.account_center_header_user_id;
      TextView userId = (TextView) ViewFinder.find(R.id.account_center_header_user_id, rootView);
      if (userId == null) {
        break missingId;
      }

      id = R.id.account_center_header_user_id_copy;
      AppCompatImageView userIdCopy = (AppCompatImageView) ViewFinder.find(R.id.account_center_header_user_id_copy, rootView);
      if (userIdCopy == null) {
        break missingId;
      }

      id = R.id.account_center_header_vip;
      TextView vip = (TextView) ViewFinder.find(R.id.account_center_header_vip, rootView);
      if (vip == null) {
        break missingId;
      }

      id = R.id.account_center_lottery;
      LinearLayoutCompat lottery = (LinearLayoutCompat) ViewFinder.find(R.id.account_center_lottery, rootView);
      if (lottery == null) {
        break missingId;
      }

      id = R.id.account_center_pay;
      LinearLayout pay = (LinearLayout) ViewFinder.find(R.id.account_center_pay, rootView);
      if (pay == null) {
        break missingId;
      }

      id = R.id.account_center_premium;
      TextView premium = (TextView) ViewFinder.find(R.id.account_center_premium, rootView);
      if (premium == null) {
        break missingId;
      }

      id = R.id.account_center_premium_group;
      LinearLayout premiumGroup = (LinearLayout) ViewFinder.find(R.id.account_center_premium_group, rootView);
      if (premiumGroup == null) {
        break missingId;
      }

      id = R.id.account_center_sign;
      TextView sign = (TextView) ViewFinder.find(R.id.account_center_sign, rootView);
      if (sign == null) {
        break missingId;
      }

      // The root cast happens last. A header view that is not a ConstraintLayout fails here with
      // ClassCastException after all its children were found.
      return new AccountHeaderBinding((ConstraintLayout) rootView, coin, costGroup, discountLabel,
          avatar, nick, userId, userIdCopy, vip, lottery, pay, premium, premiumGroup, sign);
    }
    // Runs only after a break. getResourceName gives the full "package:type/entry" name, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
