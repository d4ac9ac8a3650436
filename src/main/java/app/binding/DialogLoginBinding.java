/*
 * Validates a login dialog layout and keeps handles to its login_facebook and login_google
 * entries, their progress views and the other-login text. bind walks fifteen ids in a fixed order.
 * Eight of them are only checked for presence and are not stored, so the binding exposes seven
 * child views plus the root. Any absent id aborts the chain and is named in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class DialogLoginBinding implements ViewBinding {
    /**
     * Filled from R.id.login_facebook, which is a Group, while facebookLoginContainer below comes
     * from R.id.login_facebook_group. Match the two by type, not by the word group in their names.
     */
    public final Group facebookLoginGroup;
    public final ConstraintLayout facebookLoginContainer;
    public final RelativeLayout facebookProgress;
    /**
     * The Google pair follows the same pattern: this Group comes from R.id.login_google, and
     * googleLoginContainer comes from R.id.login_google_group.
     */
    public final Group googleLoginGroup;
    public final ConstraintLayout googleLoginContainer;
    public final RelativeLayout googleProgress;
    public final TextView otherLoginText;
    public final ConstraintLayout rootView;

    /**
     * Parameters arrive in a different order from the field declarations. The other-login text
     * comes right after the root, then the Facebook group, container and progress, then the same
     * three for Google.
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
        // The first four ids are loading and hint views that bind only requires to exist. A dialog
        // layout without them fails here even though no field would hold them.
        int id = R.id.dialog_google_loading_progress;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.dialog_hint;
            if (ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.dialog_loading_progress;
                if (ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.dialog_loading_text;
                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.dialog_login_other;
                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.login_facebook;
                            // findChildViewById is generic, so this assignment casts the result to
                            // Group. A view of another class under this id throws
                            // ClassCastException instead of the missing-view error.
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = R.id.login_facebook_group;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout != null) {
                                    id = R.id.login_facebook_img;
                                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                                        id = R.id.login_facebook_progress;
                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (relativeLayout != null) {
                                            id = R.id.login_facebook_text;
                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                id = R.id.login_google;
                                                Group group2 = ViewBindings.findChildViewById(rootView, id);
                                                if (group2 != null) {
                                                    id = R.id.login_google_group;
                                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (constraintLayout2 != null) {
                                                        id = R.id.login_google_img;
                                                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                            id = R.id.login_google_progress;
                                                            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeLayout2 != null) {
                                                                id = R.id.login_google_text;
                                                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                    // The root is cast to ConstraintLayout only after
                                                                    // all fifteen checks pass, so a wrong root type
                                                                    // surfaces here rather than at the start.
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
        // id holds whichever lookup returned null. With only login_google_img missing, for
        // example, every earlier check passes and the message names login_google_img.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
