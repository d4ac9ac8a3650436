package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.R;

/**
 * Holds the login dialog views that callers use. Every field is set once in the constructor and is
 * non-null when built through bind.
 */
public final class DialogLoginBinding implements b2.a_2 {
    /**
     * Holds the Group with id login_facebook. The ConstraintLayout with id login_facebook_group
     * goes to facebookLoginContainer, and the Google fields pair up the same way.
     */
    public final Group facebookLoginGroup;
    public final ConstraintLayout facebookLoginContainer;
    public final RelativeLayout facebookProgress;
    public final Group googleLoginGroup;
    public final ConstraintLayout googleLoginContainer;
    public final RelativeLayout googleProgress;
    public final TextView otherLoginText;
    public final ConstraintLayout rootView;

    /**
     * Parameters differ from the field order: root, other-login text, the three Facebook views,
     * then the three Google views. bind passes them in exactly this order.
     */
    public DialogLoginBinding(ConstraintLayout constraintLayout, TextView textView, Group group, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, Group group2, ConstraintLayout constraintLayout3, RelativeLayout relativeLayout2) {
        this.rootView = constraintLayout;
        this.otherLoginText = textView;
        this.facebookLoginGroup = group;
        this.facebookLoginContainer = constraintLayout2;
        this.facebookProgress = relativeLayout;
        this.googleLoginGroup = group2;
        this.googleLoginContainer = constraintLayout3;
        this.googleProgress = relativeLayout2;
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. When a lookup returns null, control falls through
        // to the throw with id still naming that view, so only the first missing view in this
        // order is reported.
        int id = R.id.dialog_google_loading_progress;
        // Views tested only for presence, like this progress bar, have no field. Removing them
        // from the layout still makes bind throw.
        if (((ProgressBar) sj.a_2.g(id, rootView)) != null) {
            id = R.id.dialog_hint;
            if (((TextView) sj.a_2.g(id, rootView)) != null) {
                id = R.id.dialog_loading_progress;
                if (((ProgressBar) sj.a_2.g(id, rootView)) != null) {
                    id = R.id.dialog_loading_text;
                    if (((TextView) sj.a_2.g(id, rootView)) != null) {
                        id = R.id.dialog_login_other;
                        TextView textView = (TextView) sj.a_2.g(id, rootView);
                        if (textView != null) {
                            id = R.id.login_facebook;
                            Group group = (Group) sj.a_2.g(id, rootView);
                            if (group != null) {
                                id = R.id.login_facebook_group;
                                ConstraintLayout constraintLayout = (ConstraintLayout) sj.a_2.g(id, rootView);
                                if (constraintLayout != null) {
                                    id = R.id.login_facebook_img;
                                    if (((AppCompatImageView) sj.a_2.g(id, rootView)) != null) {
                                        id = R.id.login_facebook_progress;
                                        RelativeLayout relativeLayout = (RelativeLayout) sj.a_2.g(id, rootView);
                                        if (relativeLayout != null) {
                                            id = R.id.login_facebook_text;
                                            if (((AppCompatTextView) sj.a_2.g(id, rootView)) != null) {
                                                id = R.id.login_google;
                                                Group group2 = (Group) sj.a_2.g(id, rootView);
                                                if (group2 != null) {
                                                    id = R.id.login_google_group;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) sj.a_2.g(id, rootView);
                                                    if (constraintLayout2 != null) {
                                                        id = R.id.login_google_img;
                                                        if (((AppCompatImageView) sj.a_2.g(id, rootView)) != null) {
                                                            id = R.id.login_google_progress;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) sj.a_2.g(id, rootView);
                                                            if (relativeLayout2 != null) {
                                                                id = R.id.login_google_text;
                                                                if (((AppCompatTextView) sj.a_2.g(id, rootView)) != null) {
                                                                    // The root is cast only after every child is found.
                                                                    // A root that is not a ConstraintLayout throws
                                                                    // ClassCastException here, not the missing-view
                                                                    // exception.
                                                                    return new DialogLoginBinding((ConstraintLayout) rootView, textView, group, constraintLayout, relativeLayout, group2, constraintLayout2, relativeLayout2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
