package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds dialog_user_earned_reward, the rewarded-ad result dialog: the reward message and the
 * confirm button, in a ConstraintLayout root (the ids RewardDialogBinding2 reads from the same
 * layout).
 */
public final class DialogUserEarnedRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rewardMessage;

  @NonNull
  public final AppCompatTextView confirmButton;

  public DialogUserEarnedRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rewardMessage, @NonNull AppCompatTextView confirmButton) {
    this.rootView = rootView;
    this.rewardMessage = rewardMessage;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserEarnedRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reward_coin;
      AppCompatTextView rewardMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardMessage == null) {
        break missingId;
      }

      id = R.id.reward_ok;
      AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogUserEarnedRewardBinding((ConstraintLayout) rootView, rewardMessage,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
