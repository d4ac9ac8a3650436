/*
 * Binds the email activity's layout. bind takes an already inflated root view, looks up each
 * required child by resource id in a fixed order, and passes the found views to the constructor,
 * which stores them in public final fields. The first id that resolves to no view ends the lookups
 * and raises a NullPointerException naming that id, so a binding is built only when every listed
 * view is present. The root must be a CoordinatorLayout and each child must be of its cast type,
 * or a ClassCastException is thrown instead.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evbetor.app.widget.EmailCode;
import com.evbetor.app.widget.UnderLineEditText;

import app.R;
import util.Views;
import viewbinding.LayoutBinding;

/**
 * Holds direct references to the views of one inflated layout. Every field is final and set once
 * in the constructor, so the references never change for the life of a binding, and callers reach
 * views through these fields instead of repeating lookups.
 */
public final class ActivityEmailBinding implements LayoutBinding {
  /**
   * Outer view of the layout: the same object that was passed to bind and that getRoot returns.
   */
  public final CoordinatorLayout rootView;

  public final LinearLayoutCompat actionLayout;

  public final TextView actionAgain;

  public final LinearLayoutCompat actionGroup;

  public final TextView actionText;

  public final EmailCode codeEdit;

  public final LinearLayoutCompat codeGroup;

  public final UnderLineEditText emailEdit;

  public final FrameLayout emailEditClear;

  public final ConstraintLayout emailGroup;

  public final AppCompatImageView emailImage;

  public final LinearLayoutCompat emailImageGroup;

  public final TextView emailImageText;

  public final FrameLayout passwordClear;

  public final UnderLineEditText passwordEdit;

  public final ConstraintLayout passwordGroup;

  public final TextView passwordReset;

  public final ConstraintLayout setPasswordGroup;

  /**
   * Paired with setPasswordEditAgain, and each of the two has its own indicator image field:
   * setPasswordIndicator and setPasswordAgainIndicator.
   */
  public final UnderLineEditText setPasswordEdit;

  public final UnderLineEditText setPasswordEditAgain;

  public final AppCompatImageView setPasswordAgainIndicator;

  public final AppCompatImageView setPasswordIndicator;

  public final TextView subtext;

  public final TextView text;

  public final LinearLayoutCompat textGroup;

  public final ProgressBar loadingProgress;

  public final Toolbar toolbar;

  public final FrameLayout topPanel;

  /**
   * Parameters are grouped by view type rather than in field order. A new view must therefore be
   * added at the matching position both here and in the call at the end of bind. Two arguments of
   * the same type that are swapped by mistake still compile but bind the wrong views.
   */
  public ActivityEmailBinding(FrameLayout emailEditClear, FrameLayout passwordClear,
      FrameLayout topPanel, ProgressBar loadingProgress, TextView actionAgain, TextView actionText,
      TextView emailImageText, TextView passwordReset, TextView subtext, TextView text,
      AppCompatImageView emailImage, AppCompatImageView setPasswordAgainIndicator,
      AppCompatImageView setPasswordIndicator, LinearLayoutCompat actionLayout,
      LinearLayoutCompat actionGroup, LinearLayoutCompat codeGroup,
      LinearLayoutCompat emailImageGroup, LinearLayoutCompat textGroup, Toolbar toolbar,
      ConstraintLayout emailGroup, ConstraintLayout passwordGroup,
      ConstraintLayout setPasswordGroup, CoordinatorLayout rootView, EmailCode codeEdit,
      UnderLineEditText emailEdit, UnderLineEditText passwordEdit,
      UnderLineEditText setPasswordEdit, UnderLineEditText setPasswordEditAgain) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionAgain = actionAgain;
    this.actionGroup = actionGroup;
    this.actionText = actionText;
    this.codeEdit = codeEdit;
    this.codeGroup = codeGroup;
    this.emailEdit = emailEdit;
    this.emailEditClear = emailEditClear;
    this.emailGroup = emailGroup;
    this.emailImage = emailImage;
    this.emailImageGroup = emailImageGroup;
    this.emailImageText = emailImageText;
    this.passwordClear = passwordClear;
    this.passwordEdit = passwordEdit;
    this.passwordGroup = passwordGroup;
    this.passwordReset = passwordReset;
    this.setPasswordGroup = setPasswordGroup;
    this.setPasswordEdit = setPasswordEdit;
    this.setPasswordEditAgain = setPasswordEditAgain;
    this.setPasswordAgainIndicator = setPasswordAgainIndicator;
    this.setPasswordIndicator = setPasswordIndicator;
    this.subtext = subtext;
    this.text = text;
    this.textGroup = textGroup;
    this.loadingProgress = loadingProgress;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  public final View getRoot() {
    // Returns the root stored by the constructor, which bind sets to the view it was given.
    return rootView;
  }

  /**
   * Resolves every required id under rootView and builds the binding. It fails on the first absent
   * view, so the ids after it are never looked up. Precondition: rootView is the root of the
   * inflated layout that these ids belong to.
   */
  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: each break jumps past the return to the throw below, with id still holding
    // the id that failed. For example, if activity_email_action is found but
    // activity_email_action_again is not, id is left at R.id.activity_email_action_again and the
    // exception names that entry.
    missingId: {
      id = R.id.activity_email_action;
      // The cast comes before the null check. A view that has this id but a different type throws
      // ClassCastException here, not the missing-view exception; a null result passes the cast
      // unchanged.
      LinearLayoutCompat actionLayout = (LinearLayoutCompat) Views.findChildById(R.id.activity_email_action, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.activity_email_action_again;
      TextView actionAgain = (TextView) Views.findChildById(R.id.activity_email_action_again, rootView);
      if (actionAgain == null) {
        break missingId;
      }

      id = R.id.activity_email_action_group;
      LinearLayoutCompat actionGroup = (LinearLayoutCompat) Views.findChildById(R.id.activity_email_action_group, rootView);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_action_text;
      TextView actionText = (TextView) Views.findChildById(R.id.activity_email_action_text, rootView);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.activity_email_code_edit;
      EmailCode codeEdit = (EmailCode) Views.findChildById(R.id.activity_email_code_edit, rootView);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_code_group;
      LinearLayoutCompat codeGroup = (LinearLayoutCompat) Views.findChildById(R.id.activity_email_code_group, rootView);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_edit;
      UnderLineEditText emailEdit = (UnderLineEditText) Views.findChildById(R.id.activity_email_edit, rootView);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_edit_clear;
      FrameLayout emailEditClear = (FrameLayout) Views.findChildById(R.id.activity_email_edit_clear, rootView);
      if (emailEditClear == null) {
        break missingId;
      }

      id = R.id.activity_email_group;
      ConstraintLayout emailGroup = (ConstraintLayout) Views.findChildById(R.id.activity_email_group, rootView);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_img;
      AppCompatImageView emailImage = (AppCompatImageView) Views.findChildById(R.id.activity_email_img, rootView);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.activity_email_img_group;
      LinearLayoutCompat emailImageGroup = (LinearLayoutCompat) Views.findChildById(R.id.activity_email_img_group, rootView);
      if (emailImageGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_img_text;
      TextView emailImageText = (TextView) Views.findChildById(R.id.activity_email_img_text, rootView);
      if (emailImageText == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_clear;
      FrameLayout passwordClear = (FrameLayout) Views.findChildById(R.id.activity_email_pw_clear, rootView);
      if (passwordClear == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_edit;
      UnderLineEditText passwordEdit = (UnderLineEditText) Views.findChildById(R.id.activity_email_pw_edit, rootView);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_group;
      ConstraintLayout passwordGroup = (ConstraintLayout) Views.findChildById(R.id.activity_email_pw_group, rootView);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_reset;
      TextView passwordReset = (TextView) Views.findChildById(R.id.activity_email_pw_reset, rootView);
      if (passwordReset == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass;
      ConstraintLayout setPasswordGroup = (ConstraintLayout) Views.findChildById(R.id.activity_email_set_pass, rootView);
      if (setPasswordGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_edit;
      UnderLineEditText setPasswordEdit = (UnderLineEditText) Views.findChildById(R.id.activity_email_set_pass_edit, rootView);
      if (setPasswordEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_edit_again;
      UnderLineEditText setPasswordEditAgain = (UnderLineEditText) Views.findChildById(R.id.activity_email_set_pass_edit_again, rootView);
      if (setPasswordEditAgain == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_edit_again_indicator;
      AppCompatImageView setPasswordAgainIndicator = (AppCompatImageView) Views.findChildById(R.id.activity_email_set_pass_edit_again_indicator, rootView);
      if (setPasswordAgainIndicator == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_edit_indicator;
      AppCompatImageView setPasswordIndicator = (AppCompatImageView) Views.findChildById(R.id.activity_email_set_pass_edit_indicator, rootView);
      if (setPasswordIndicator == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_rule;
      // setPasswordRule must be present, but no field holds it. A layout without this view
      // therefore fails bind even though the binding never exposes it.
      AppCompatTextView setPasswordRule = (AppCompatTextView) Views.findChildById(R.id.activity_email_set_pass_rule, rootView);
      if (setPasswordRule == null) {
        break missingId;
      }

      id = R.id.activity_email_subtext;
      TextView subtext = (TextView) Views.findChildById(R.id.activity_email_subtext, rootView);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.activity_email_text;
      TextView text = (TextView) Views.findChildById(R.id.activity_email_text, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.activity_email_text_group;
      LinearLayoutCompat textGroup = (LinearLayoutCompat) Views.findChildById(R.id.activity_email_text_group, rootView);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.container;
      // Like setPasswordRule, container is required to exist but is not passed to the constructor.
      LinearLayoutCompat container = (LinearLayoutCompat) Views.findChildById(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar loadingProgress = (ProgressBar) Views.findChildById(R.id.email_loading_progress, rootView);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) Views.findChildById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) Views.findChildById(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The root is cast
      // to CoordinatorLayout only here, after every child was found, so a wrongly typed root
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityEmailBinding(emailEditClear, passwordClear, topPanel, loadingProgress,
          actionAgain, actionText, emailImageText, passwordReset, subtext, text, emailImage,
          setPasswordAgainIndicator, setPasswordIndicator, actionLayout, actionGroup, codeGroup,
          emailImageGroup, textGroup, toolbar, emailGroup, passwordGroup, setPasswordGroup,
          (CoordinatorLayout) rootView, codeEdit, emailEdit, passwordEdit, setPasswordEdit,
          setPasswordEditAgain);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so bind never returns a binding with a null child field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
