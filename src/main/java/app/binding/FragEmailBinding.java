/*
 * Binds an email screen's layout to typed fields: edit fields, a verification-code widget,
 * visibility indicators, grouping layouts, a progress bar, a toolbar and a top panel, all under a
 * CoordinatorLayout root. bind looks up thirty children of the root in order and throws, naming
 * the id, at the first one it cannot find. It passes twenty-seven of them to the constructor and
 * only checks the other three for presence. Each getter returns an existing public field, under a
 * name taken from the view's layout id. Callers can therefore use either the field or the getter
 * and get the same object.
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

import bindingcore.RootBinding;
import com.evbetor.app.widget.EmailCode;
import com.evbetor.app.widget.UnderLineEditText;
import app.R;
import viewlookup.ChildViews;

public final class FragEmailBinding implements RootBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar emailLoadingProgress;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final TextView actionAgainText;

  @NonNull
  public final LinearLayoutCompat actionGroup;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final EmailCode verificationCode;

  @NonNull
  public final LinearLayoutCompat codeGroup;

  @NonNull
  public final UnderLineEditText emailEdit;

  @NonNull
  public final FrameLayout emailEditClearGroup;

  @NonNull
  public final ConstraintLayout emailGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat imageGroup;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final UnderLineEditText passwordEdit;

  @NonNull
  public final ConstraintLayout passwordGroup;

  @NonNull
  public final TextView passwordResetText;

  @NonNull
  public final UnderLineEditText setNickEdit;

  @NonNull
  public final ConstraintLayout setPassGroup;

  @NonNull
  public final UnderLineEditText setPassEdit;

  @NonNull
  public final AppCompatImageView setPassVisibleIndicator;

  @NonNull
  public final TextView subtextView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayoutCompat textGroup;

  @NonNull
  public final AppCompatImageView passwordVisibleIndicator;

  @NonNull
  public final FrameLayout passwordVisibleIndicatorGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * Parameters are grouped by view type (FrameLayouts, the ProgressBar, TextViews, image views,
   * LinearLayoutCompats, the Toolbar, ConstraintLayouts, the root, the code widget, edit texts),
   * not in field order. The root is the twenty-third of twenty-eight. Within each group the types
   * repeat (six TextViews, five LinearLayoutCompats, four UnderLineEditTexts), so a swapped pair
   * still compiles and binds views to the wrong fields. Any new caller must follow this order
   * exactly.
   */
  public FragEmailBinding(@NonNull FrameLayout emailEditClearGroup,
      @NonNull FrameLayout passwordVisibleIndicatorGroup, @NonNull FrameLayout topPanel,
      @NonNull ProgressBar emailLoadingProgress, @NonNull TextView actionAgainText,
      @NonNull TextView actionText, @NonNull TextView imageText, @NonNull TextView passwordResetText,
      @NonNull TextView subtextView, @NonNull TextView emailText,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView setPassVisibleIndicator,
      @NonNull AppCompatImageView passwordVisibleIndicator,
      @NonNull LinearLayoutCompat actionLayout, @NonNull LinearLayoutCompat actionGroup,
      @NonNull LinearLayoutCompat codeGroup, @NonNull LinearLayoutCompat imageGroup,
      @NonNull LinearLayoutCompat textGroup, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout emailGroup, @NonNull ConstraintLayout passwordGroup,
      @NonNull ConstraintLayout setPassGroup, @NonNull CoordinatorLayout rootView,
      @NonNull EmailCode verificationCode, @NonNull UnderLineEditText emailEdit,
      @NonNull UnderLineEditText passwordEdit, @NonNull UnderLineEditText setNickEdit,
      @NonNull UnderLineEditText setPassEdit) {
    // The assignments follow the field declarations, not the parameter order, so each one is
    // matched by name and not by position.
    this.rootView = rootView;
    this.emailLoadingProgress = emailLoadingProgress;
    this.actionLayout = actionLayout;
    this.actionAgainText = actionAgainText;
    this.actionGroup = actionGroup;
    this.actionText = actionText;
    this.verificationCode = verificationCode;
    this.codeGroup = codeGroup;
    this.emailEdit = emailEdit;
    this.emailEditClearGroup = emailEditClearGroup;
    this.emailGroup = emailGroup;
    this.imageView = imageView;
    this.imageGroup = imageGroup;
    this.imageText = imageText;
    this.passwordEdit = passwordEdit;
    this.passwordGroup = passwordGroup;
    this.passwordResetText = passwordResetText;
    this.setNickEdit = setNickEdit;
    this.setPassGroup = setPassGroup;
    this.setPassEdit = setPassEdit;
    this.setPassVisibleIndicator = setPassVisibleIndicator;
    this.subtextView = subtextView;
    this.emailText = emailText;
    this.textGroup = textGroup;
    this.passwordVisibleIndicator = passwordVisibleIndicator;
    this.passwordVisibleIndicatorGroup = passwordVisibleIndicatorGroup;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  /**
   * Returns the view bind() was given, not a child found by id.
   */
  // The views under the names of their layout ids (frag_email_*), as the email fragment reads them.
  @NonNull
  public LinearLayoutCompat getFragEmailAction() {
    // actionLayout is the child that bind found under frag_email_action. This getter and the
    // public field return the same object.
    return actionLayout;
  }

  @NonNull
  public TextView getFragEmailActionAgain() {
    return actionAgainText;
  }

  @NonNull
  public LinearLayoutCompat getFragEmailActionGroup() {
    return actionGroup;
  }

  @NonNull
  public TextView getFragEmailActionText() {
    return actionText;
  }

  @NonNull
  public EmailCode getFragEmailCodeEdit() {
    // The id says code_edit, but the view is the EmailCode widget, stored in the field
    // verificationCode.
    return verificationCode;
  }

  @NonNull
  public LinearLayoutCompat getFragEmailCodeGroup() {
    return codeGroup;
  }

  @NonNull
  public UnderLineEditText getFragEmailEdit() {
    return emailEdit;
  }

  @NonNull
  public FrameLayout getFragEmailEditClear() {
    // Returns the FrameLayout found under frag_email_edit_clear, stored as emailEditClearGroup.
    // The email text field itself comes from getFragEmailEdit.
    return emailEditClearGroup;
  }

  @NonNull
  public ConstraintLayout getFragEmailGroup() {
    return emailGroup;
  }

  @NonNull
  public AppCompatImageView getFragEmailImg() {
    // imageView is the AppCompatImageView that bind found under frag_email_img.
    return imageView;
  }

  @NonNull
  public LinearLayoutCompat getFragEmailImgGroup() {
    return imageGroup;
  }

  @NonNull
  public TextView getFragEmailImgText() {
    return imageText;
  }

  @NonNull
  public UnderLineEditText getFragEmailPwEdit() {
    // In these getters the short form pw maps to fields spelled password, for example
    // frag_email_pw_edit to passwordEdit.
    return passwordEdit;
  }

  @NonNull
  public ConstraintLayout getFragEmailPwGroup() {
    return passwordGroup;
  }

  @NonNull
  public TextView getFragEmailPwReset() {
    return passwordResetText;
  }

  @NonNull
  public UnderLineEditText getFragEmailSetNickEdit() {
    return setNickEdit;
  }

  /**
   * Returns the ConstraintLayout group found under frag_email_set_pass. The edit field inside it
   * comes from getFragEmailSetPassEdit, and its visibility icon from
   * getFragEmailSetPassEditVisibleIndicator.
   */
  @NonNull
  public ConstraintLayout getFragEmailSetPass() {
    return setPassGroup;
  }

  @NonNull
  public UnderLineEditText getFragEmailSetPassEdit() {
    return setPassEdit;
  }

  @NonNull
  public AppCompatImageView getFragEmailSetPassEditVisibleIndicator() {
    return setPassVisibleIndicator;
  }

  @NonNull
  public TextView getFragEmailSubtext() {
    return subtextView;
  }

  @NonNull
  public TextView getFragEmailText() {
    return emailText;
  }

  @NonNull
  public LinearLayoutCompat getFragEmailTextGroup() {
    return textGroup;
  }

  /**
   * These two getters keep the frag_pw prefix of their ids, unlike the frag_email getters above.
   * They return the indicator that passwordVisibleIndicator holds, not the one in
   * setPassVisibleIndicator.
   */
  @NonNull
  public AppCompatImageView getFragPwEditVisibleIndicator() {
    return passwordVisibleIndicator;
  }

  @NonNull
  public FrameLayout getFragPwEditVisibleIndicatorGroup() {
    return passwordVisibleIndicatorGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that bind cast to CoordinatorLayout. emailLoadingProgress, toolbar and
    // topPanel have no getters and are reached only through their fields.
    return rootView;
  }

  @NonNull
  public static FragEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // container is the first lookup, so a layout that lacks it fails before any other view is
      // checked. The message then names container. The view is only checked and is not passed on.
      id = R.id.container;
      LinearLayoutCompat container = ChildViews.findById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // This id has no frag_email prefix. The view is reached only through the
      // emailLoadingProgress field.
      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = ChildViews.findById(id, rootView);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.frag_email_action;
      LinearLayoutCompat actionLayout = ChildViews.findById(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.frag_email_action_again;
      TextView actionAgainText = ChildViews.findById(id, rootView);
      if (actionAgainText == null) {
        break missingId;
      }

      id = R.id.frag_email_action_group;
      LinearLayoutCompat actionGroup = ChildViews.findById(id, rootView);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_action_text;
      TextView actionText = ChildViews.findById(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      // Declared as EmailCode. Whatever is found under frag_email_code_edit ends up in the
      // verificationCode field.
      id = R.id.frag_email_code_edit;
      EmailCode verificationCode = ChildViews.findById(id, rootView);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.frag_email_code_group;
      LinearLayoutCompat codeGroup = ChildViews.findById(id, rootView);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_edit;
      UnderLineEditText emailEdit = ChildViews.findById(id, rootView);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.frag_email_edit_clear;
      FrameLayout emailEditClearGroup = ChildViews.findById(id, rootView);
      if (emailEditClearGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_group;
      ConstraintLayout emailGroup = ChildViews.findById(id, rootView);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_img;
      AppCompatImageView imageView = ChildViews.findById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frag_email_img_group;
      LinearLayoutCompat imageGroup = ChildViews.findById(id, rootView);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_img_text;
      TextView imageText = ChildViews.findById(id, rootView);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.frag_email_pw_edit;
      UnderLineEditText passwordEdit = ChildViews.findById(id, rootView);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.frag_email_pw_group;
      ConstraintLayout passwordGroup = ChildViews.findById(id, rootView);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_pw_reset;
      TextView passwordResetText = ChildViews.findById(id, rootView);
      if (passwordResetText == null) {
        break missingId;
      }

      id = R.id.frag_email_set_nick_edit;
      UnderLineEditText setNickEdit = ChildViews.findById(id, rootView);
      if (setNickEdit == null) {
        break missingId;
      }

      // The layout must hold a TextView under frag_email_set_nick_pass or bind throws. No
      // constructor argument receives it.
      id = R.id.frag_email_set_nick_pass;
      TextView setNickPass = ChildViews.findById(id, rootView);
      if (setNickPass == null) {
        break missingId;
      }

      id = R.id.frag_email_set_pass;
      ConstraintLayout setPassGroup = ChildViews.findById(id, rootView);
      if (setPassGroup == null) {
        break missingId;
      }

      id = R.id.frag_email_set_pass_edit;
      UnderLineEditText setPassEdit = ChildViews.findById(id, rootView);
      if (setPassEdit == null) {
        break missingId;
      }

      id = R.id.frag_email_set_pass_edit_visible_indicator;
      AppCompatImageView setPassVisibleIndicator = ChildViews.findById(id, rootView);
      if (setPassVisibleIndicator == null) {
        break missingId;
      }

      // Checked as an AppCompatTextView under frag_email_set_pass_rule. Like container and
      // set_nick_pass, it is required to be present but the binding keeps no reference to it.
      id = R.id.frag_email_set_pass_rule;
      AppCompatTextView setPassRule = ChildViews.findById(id, rootView);
      if (setPassRule == null) {
        break missingId;
      }

      id = R.id.frag_email_subtext;
      TextView subtextView = ChildViews.findById(id, rootView);
      if (subtextView == null) {
        break missingId;
      }

      id = R.id.frag_email_text;
      TextView emailText = ChildViews.findById(id, rootView);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.frag_email_text_group;
      LinearLayoutCompat textGroup = ChildViews.findById(id, rootView);
      if (textGroup == null) {
        break missingId;
      }

      // From here on the ids use the frag_pw prefix. The matching fields are
      // passwordVisibleIndicator and passwordVisibleIndicatorGroup.
      id = R.id.frag_pw_edit_visible_indicator;
      AppCompatImageView passwordVisibleIndicator = ChildViews.findById(id, rootView);
      if (passwordVisibleIndicator == null) {
        break missingId;
      }

      id = R.id.frag_pw_edit_visible_indicator_group;
      FrameLayout passwordVisibleIndicatorGroup = ChildViews.findById(id, rootView);
      if (passwordVisibleIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ChildViews.findById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // In this layout topPanel is declared as a FrameLayout. The same id is declared as an
      // AppBarLayout in the product list binding.
      id = R.id.topPanel;
      FrameLayout topPanel = ChildViews.findById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The arguments follow the constructor's type-grouped order, so emailEditClearGroup comes
      // first and the cast root comes twenty-third. The cast runs only after all thirty lookups
      // have passed, so a non-CoordinatorLayout root fails with ClassCastException, not with the
      // missing-view message.
      return new FragEmailBinding(emailEditClearGroup, passwordVisibleIndicatorGroup, topPanel,
          emailLoadingProgress, actionAgainText, actionText, imageText, passwordResetText,
          subtextView, emailText, imageView, setPassVisibleIndicator, passwordVisibleIndicator,
          actionLayout, actionGroup, codeGroup, imageGroup, textGroup, toolbar, emailGroup,
          passwordGroup, setPassGroup, (CoordinatorLayout) rootView, verificationCode, emailEdit,
          passwordEdit, setNickEdit, setPassEdit);
    }
    // id holds the first failed lookup. For example, if every view up to frag_email_set_pass_rule
    // is found and that one is not, the message names frag_email_set_pass_rule, and the subtext,
    // text and indicator lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
