/*
 * Binds a ConstraintLayout holding a coin text, an image and an OK text. bind requires all three
 * views but keeps only the two texts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import views.ViewFinder;

public final class RewardDialogBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView rewardCoin;

  @NonNull
  public final AppCompatTextView rewardOk;

  public RewardDialogBinding2(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView rewardCoin, @NonNull AppCompatTextView rewardOk) {
    this.root = root;
    this.rewardCoin = rewardCoin;
    this.rewardOk = rewardOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RewardDialogBinding2 bind(@NonNull View rootView) {
    // Keeps the id being looked up so that, after a break, the message names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.reward_coin;
      AppCompatTextView rewardCoin = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (rewardCoin == null) {
        break missingId;
      }

      // reward_img must be present or bind throws, but it is only checked and not stored.
      id = R.id.reward_img;
      AppCompatImageView rewardImg =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.reward_ok;
      AppCompatTextView rewardOk = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (rewardOk == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RewardDialogBinding2((ConstraintLayout) rootView, rewardCoin, rewardOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
