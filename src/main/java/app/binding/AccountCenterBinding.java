/*
 * Wraps an inflated account-center layout whose root is a CoordinatorLayout and exposes its child
 * views as typed final fields. The static bind method looks up each required child by resource ID
 * through ViewFinder.find, in a fixed order, and stops at the first lookup that returns null. The
 * header child is not stored as a view: it is handed to AccountHeaderBinding.bind, and the
 * resulting nested binding is kept instead. Only when every lookup succeeds does bind cast the
 * root and call the constructor, so an instance from bind has every field filled.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.ActOperationBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

import util.ViewFinder;

import elritix.io.component.widget.IconTextView;

public final class AccountCenterBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it, and it is what a caller attaches
   * or sets as content.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ActOperationBannerView actOperationBanner;

  @NonNull
  public final RelativeLayout accountManager;

  @NonNull
  public final TextView accountManagerHint;

  @NonNull
  public final RelativeLayout actCenter;

  @NonNull
  public final RelativeLayout benefits;

  @NonNull
  public final TextView benefitsHint;

  @NonNull
  public final IconTextView bookHistory;

  @NonNull
  public final IconTextView collect;

  @NonNull
  public final ConstraintLayout discountCard;

  @NonNull
  public final TextView discountCardButton;

  @NonNull
  public final LinearLayout discountCardButtonGroup;

  @NonNull
  public final ImageView discountCardButtonImg;

  @NonNull
  public final ImageView discountCardImg;

  @NonNull
  public final TextView discountCardTime;

  @NonNull
  public final TextView discountCardTitle;

  @NonNull
  public final ImageView discountCrownImg;

  @NonNull
  public final TextView eventCenterHint;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final TextView feedbackHint;

  @NonNull
  public final CircleImageView feedbackHintDot;

  /**
   * A nested binding rather than a view, so the header's children are reached as header.nick,
   * header.avatar and so on, and the header's own root view is header.root.
   */
  @NonNull
  public final AccountHeaderBinding header;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final TextView messageHintDot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IconTextView page;

  @NonNull
  public final IconTextView rewardCode;

  @NonNull
  public final IconTextView serviceOnline;

  @NonNull
  public final IconTextView share;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout top;

  public AccountCenterBinding(@NonNull CoordinatorLayout root,
      @NonNull ActOperationBannerView actOperationBanner,
      @NonNull RelativeLayout accountManager, @NonNull TextView accountManagerHint,
      @NonNull RelativeLayout actCenter, @NonNull RelativeLayout benefits,
      @NonNull TextView benefitsHint, @NonNull IconTextView bookHistory,
      @NonNull IconTextView collect, @NonNull ConstraintLayout discountCard,
      @NonNull TextView discountCardButton, @NonNull LinearLayout discountCardButtonGroup,
      @NonNull ImageView discountCardButtonImg, @NonNull ImageView discountCardImg,
      @NonNull TextView discountCardTime, @NonNull TextView discountCardTitle,
      @NonNull ImageView discountCrownImg, @NonNull TextView eventCenterHint,
      @NonNull ConstraintLayout feedback, @NonNull TextView feedbackHint,
      @NonNull CircleImageView feedbackHintDot, @NonNull AccountHeaderBinding header,
      @NonNull ConstraintLayout message, @NonNull TextView messageHintDot,
      @NonNull NestedScrollView nestedScrollView, @NonNull IconTextView page,
      @NonNull IconTextView rewardCode, @NonNull IconTextView serviceOnline,
      @NonNull IconTextView share, @NonNull Toolbar toolbar, @NonNull FrameLayout top) {
    this.root = root;
    this.actOperationBanner = actOperationBanner;
    this.accountManager = accountManager;
    this.accountManagerHint = accountManagerHint;
    this.actCenter = actCenter;
    this.benefits = benefits;
    this.benefitsHint = benefitsHint;
    this.bookHistory = bookHistory;
    this.collect = collect;
    this.discountCard = discountCard;
    this.discountCardButton = discountCardButton;
    this.discountCardButtonGroup = discountCardButtonGroup;
    this.discountCardButtonImg = discountCardButtonImg;
    this.discountCardImg = discountCardImg;
    this.discountCardTime = discountCardTime;
    this.discountCardTitle = discountCardTitle;
    this.discountCrownImg = discountCrownImg;
    this.eventCenterHint = eventCenterHint;
    this.feedback = feedback;
    this.feedbackHint = feedbackHint;
    this.feedbackHintDot = feedbackHintDot;
    this.header = header;
    this.message = message;
    this.messageHintDot = messageHintDot;
    this.nestedScrollView = nestedScrollView;
    this.page = page;
    this.rewardCode = rewardCode;
    this.serviceOnline = serviceOnline;
    this.share = share;
    this.toolbar = toolbar;
    this.top = top;
  }

  /**
   * Returns the CoordinatorLayout root as a plain View, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Builds the binding from a view tree that has already been inflated. Each step first sets id
   * and then does one lookup, so a failure can report which view was missing. Either every field
   * is found and the binding is returned, or control leaves the labelled block and the method
   * throws; there is no partial result.
   */
  @NonNull
  public static AccountCenterBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup. After a break it therefore names the view
    // that was not found and feeds the error message below.
    int id;
    // Every break inside this labelled block jumps to the code just after it. The block ends in a
    // return, so control gets past it only through a break.
    missingId: {
      // The lookup order sets which problem is reported. If both the banner and the toolbar are
      // missing, the message names only the banner, because the first null result ends the search.
      id = R.id.account_act_operation_banner;
      // The cast is applied to whatever the lookup returns. A view of some other class under this
      // ID throws ClassCastException here, not the missing-view exception.
      ActOperationBannerView actOperationBanner = (ActOperationBannerView) ViewFinder.find(R.id.account_act_operation_banner, rootView);
      if (actOperationBanner == null) {
        break missingId;
      }

      id = R.id.account_center_account_manager;
      RelativeLayout accountManager = (RelativeLayout) ViewFinder.find(R.id.account_center_account_manager, rootView);
      if (accountManager == null) {
        break missingId;
      }

      id = R.id.account_center_account_manager_hint;
      TextView accountManagerHint = (TextView) ViewFinder.find(R.id.account_center_account_manager_hint, rootView);
      if (accountManagerHint == null) {
        break missingId;
      }

      id = R.id.account_center_act_center;
      RelativeLayout actCenter = (RelativeLayout) ViewFinder.find(R.id.account_center_act_center, rootView);
      if (actCenter == null) {
        break missingId;
      }

      id = R.id.account_center_benefits;
      RelativeLayout benefits = (RelativeLayout) ViewFinder.find(R.id.account_center_benefits, rootView);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.account_center_benefits_hint;
      TextView benefitsHint = (TextView) ViewFinder.find(R.id.account_center_benefits_hint, rootView);
      if (benefitsHint == null) {
        break missingId;
      }

      id = R.id.account_center_book_history;
      IconTextView bookHistory = (IconTextView) ViewFinder.find(R.id.account_center_book_history, rootView);
      if (bookHistory == null) {
        break missingId;
      }

      id = R.id.account_center_collect;
      IconTextView collect = (IconTextView) ViewFinder.find(R.id.account_center_collect, rootView);
      if (collect == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card;
      ConstraintLayout discountCard = (ConstraintLayout) ViewFinder.find(R.id.account_center_discount_card, rootView);
      if (discountCard == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_button;
      TextView discountCardButton = (TextView) ViewFinder.find(R.id.account_center_discount_card_button, rootView);
      if (discountCardButton == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_button_group;
      LinearLayout discountCardButtonGroup = (LinearLayout) ViewFinder.find(R.id.account_center_discount_card_button_group, rootView);
      if (discountCardButtonGroup == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_button_img;
      ImageView discountCardButtonImg = (ImageView) ViewFinder.find(R.id.account_center_discount_card_button_img, rootView);
      if (discountCardButtonImg == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_img;
      ImageView discountCardImg = (ImageView) ViewFinder.find(R.id.account_center_discount_card_img, rootView);
      if (discountCardImg == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_time;
      TextView discountCardTime = (TextView) ViewFinder.find(R.id.account_center_discount_card_time, rootView);
      if (discountCardTime == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_title;
      TextView discountCardTitle = (TextView) ViewFinder.find(R.id.account_center_discount_card_title, rootView);
      if (discountCardTitle == null) {
        break missingId;
      }

      id = R.id.account_center_discount_crown_img;
      ImageView discountCrownImg = (ImageView) ViewFinder.find(R.id.account_center_discount_crown_img, rootView);
      if (discountCrownImg == null) {
        break missingId;
      }

      id = R.id.account_center_event_center_hint;
      TextView eventCenterHint = (TextView) ViewFinder.find(R.id.account_center_event_center_hint, rootView);
      if (eventCenterHint == null) {
        break missingId;
      }

      id = R.id.account_center_feedback;
      ConstraintLayout feedback = (ConstraintLayout) ViewFinder.find(R.id.account_center_feedback, rootView);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_hint;
      TextView feedbackHint = (TextView) ViewFinder.find(R.id.account_center_feedback_hint, rootView);
      if (feedbackHint == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_hint_dot;
      CircleImageView feedbackHintDot = (CircleImageView) ViewFinder.find(R.id.account_center_feedback_hint_dot, rootView);
      if (feedbackHintDot == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_icon;
      IconTextView accountCenterFeedbackIcon = (IconTextView) ViewFinder.find(R.id.account_center_feedback_icon, rootView);
      if (accountCenterFeedbackIcon == null) {
        break missingId;
      }

      // Looked up as a plain View with no cast, because only the nested binding below needs its
      // concrete type.
      id = R.id.account_center_header;
      View header = ViewFinder.find(R.id.account_center_header, rootView);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own lookups against the header subtree. If one of those fails,
      // its exception naming the header's child propagates out of this method, and the outer id is
      // never turned into a message. The nested bind also casts this view to ConstraintLayout.
      AccountHeaderBinding binding_header = AccountHeaderBinding.bind(header);

      id = R.id.account_center_message;
      ConstraintLayout message = (ConstraintLayout) ViewFinder.find(R.id.account_center_message, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.account_center_message_hint_dot;
      TextView messageHintDot = (TextView) ViewFinder.find(R.id.account_center_message_hint_dot, rootView);
      if (messageHintDot == null) {
        break missingId;
      }

      id = R.id.account_center_nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.find(R.id.account_center_nestedScrollView, rootView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.account_center_page;
      IconTextView page = (IconTextView) ViewFinder.find(R.id.account_center_page, rootView);
      if (page == null) {
        break missingId;
      }

      id = R.id.account_center_reward_code;
      IconTextView rewardCode = (IconTextView) ViewFinder.find(R.id.account_center_reward_code, rootView);
      if (rewardCode == null) {
        break missingId;
      }

      id = R.id.account_center_service_online;
      IconTextView serviceOnline = (IconTextView) ViewFinder.find(R.id.account_center_service_online, rootView);
      if (serviceOnline == null) {
        break missingId;
      }

      id = R.id.account_center_share;
      IconTextView share = (IconTextView) ViewFinder.find(R.id.account_center_share, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.account_center_toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(R.id.account_center_toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every earlier check passed.
      id = R.id.account_center_top;
      FrameLayout top = (FrameLayout) ViewFinder.find(R.id.account_center_top, rootView);
      if (top == null) {
        break missingId;
      }

      // The root is cast only here, after all the children were found. A root that is not a
      // CoordinatorLayout fails with ClassCastException even though every child exists.
      return new AccountCenterBinding((CoordinatorLayout) rootView, actOperationBanner,
          accountManager, accountManagerHint, actCenter, benefits, benefitsHint, bookHistory,
          collect, discountCard, discountCardButton, discountCardButtonGroup, discountCardButtonImg,
          discountCardImg, discountCardTime, discountCardTitle, discountCrownImg, eventCenterHint,
          feedback, feedbackHint, feedbackHintDot, binding_header, message, messageHintDot,
          nestedScrollView, page, rewardCode, serviceOnline, share, toolbar, top);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // "package:type/entry" name, and if the ID is not known to the resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is not caught here, so it reaches whoever called bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
