/*
 * Binds a reward dialog layout to its close icon, commit text and list, and exposes some of these
 * under two field names each. bind requires five ids, keeps three child views and passes the root
 * twice to the constructor. The constructor also copies its arguments into the alias fields, so
 * each alias refers to the same object as its counterpart.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class RewardDialogBinding implements ViewBinding {
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView commitText;
    public final RecyclerView rewardList;
    /**
     * Set from the same root argument as rootLayout and frameLayout, because bind passes the root
     * for both ConstraintLayout parameters.
     */
    public final ConstraintLayout rootContainer;
    public final ConstraintLayout rootLayout;
    /** The commit button, close icon and root under the names the reward dialog reads them by. */
    public final AppCompatTextView dialogRewardCommit;

    /** The send button (dialog_reward_commit) under the name the gift list's listener uses. */
    public AppCompatTextView getCommitText() {
        // Returns the alias field. The constructor fills it with the same view as commitText, so
        // either name gives the same object.
        return dialogRewardCommit;
    }
    public final AppCompatImageView dialogRewardClose;
    /**
     * Typed ConstraintLayout and assigned the first constructor argument, which is the same root
     * that rootLayout holds.
     */
    public final ConstraintLayout frameLayout;

    public RewardDialogBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.closeIcon = appCompatImageView;
        this.commitText = appCompatTextView;
        this.rewardList = recyclerView;
        this.rootContainer = constraintLayout2;
        this.dialogRewardCommit = appCompatTextView;
        this.dialogRewardClose = appCompatImageView;
        this.frameLayout = constraintLayout;
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        int id = R.id.dialog_reward_close;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.dialog_reward_commit;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                id = R.id.dialog_reward_rv;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.dialog_reward_success;
                    // dialog_reward_success and dialog_reward_title are checked only for presence;
                    // neither is stored.
                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.dialog_reward_title;
                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            return new RewardDialogBinding(constraintLayout, appCompatImageView, appCompatTextView, recyclerView, constraintLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The return type is narrowed to ConstraintLayout, which an override may do in Java, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
