/*
 * Binds a sign-in screen. bind checks seventeen ids below a ConstraintLayout root in a fixed order
 * and passes twelve of the views it finds to the constructor, which stores them in final fields.
 * Five ids, login_facebook and the four sign_in_ ids, are only checked for presence. The first
 * absent id stops the chain and is named in the thrown exception. A view of an unexpected class
 * fails earlier, with ClassCastException at its assignment.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class SignInBinding implements ViewBinding {
    public final AppCompatImageView emailLoginIcon;
    public final AppCompatImageView facebookLoginIcon;
    public final AppCompatTextView facebookLoginText;
    /**
     * Typed as plain View, so the view under login_facebook_view may be of any class. The same
     * holds for googleLoginView.
     */
    public final View facebookLoginView;
    /**
     * Comes from R.id.login_google, which is a Group. The matching R.id.login_facebook is only
     * checked and has no field.
     */
    public final Group googleLoginGroup;
    public final AppCompatImageView googleLoginIcon;
    public final AppCompatTextView googleLoginText;
    public final View googleLoginView;
    public final AppCompatImageView lineLoginIcon;
    public final TextView loginHintText;
    public final TextView loginHistoryText;
    public final AppCompatImageView wechatLoginIcon;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters follow the lookup order in bind rather than the field declaration order. Several
     * parameters share a type (five AppCompatImageView, two AppCompatTextView, two View and two
     * TextView), so a swap in a call by position compiles without error.
     */
    public SignInBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, View view, Group group, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, View view2, TextView textView, TextView textView2, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5) {
        this.rootLayout = constraintLayout;
        this.emailLoginIcon = appCompatImageView;
        this.facebookLoginIcon = appCompatImageView2;
        this.facebookLoginText = appCompatTextView;
        this.facebookLoginView = view;
        this.googleLoginGroup = group;
        this.googleLoginIcon = appCompatImageView3;
        this.googleLoginText = appCompatTextView2;
        this.googleLoginView = view2;
        this.loginHintText = textView;
        this.loginHistoryText = textView2;
        this.lineLoginIcon = appCompatImageView4;
        this.wechatLoginIcon = appCompatImageView5;
    }

    @NonNull
    public static SignInBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the exception can name the one that returned
        // null. With only login_hint missing, nine checks pass and the message names login_hint.
        int id = R.id.login_email;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.login_facebook;
            // login_facebook must exist, but its view is discarded. For the Google side,
            // login_google is kept as a Group.
            if (ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.login_facebook_img;
                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView2 != null) {
                    id = R.id.login_facebook_text;
                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView != null) {
                        id = R.id.login_facebook_view;
                        View facebookView = ViewBindings.findChildViewById(rootView, id);
                        if (facebookView != null) {
                            id = R.id.login_google;
                            // The generic lookup casts the result to Group at this assignment, so
                            // a view of another class under login_google throws
                            // ClassCastException.
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = R.id.login_google_img;
                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
                                if (appCompatImageView3 != null) {
                                    id = R.id.login_google_text;
                                    AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatTextView2 != null) {
                                        id = R.id.login_google_view;
                                        View googleView = ViewBindings.findChildViewById(rootView, id);
                                        if (googleView != null) {
                                            id = R.id.login_hint;
                                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                                            if (textView != null) {
                                                id = R.id.login_history;
                                                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                if (textView2 != null) {
                                                    id = R.id.login_line;
                                                    AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (appCompatImageView4 != null) {
                                                        id = R.id.login_wechat;
                                                        AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (appCompatImageView5 != null) {
                                                            // The four sign_in_ ids end the chain as presence
                                                            // checks; none of them is passed to the constructor.
                                                            id = R.id.sign_in_image;
                                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                id = R.id.sign_in_other_group;
                                                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                    id = R.id.sign_in_other_title;
                                                                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        id = R.id.sign_in_slogan;
                                                                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                            // The root is cast only here, after all seventeen
                                                                            // checks, so a root that is not a ConstraintLayout
                                                                            // is reported after any missing children, not
                                                                            // before.
                                                                            return new SignInBinding((ConstraintLayout) rootView, appCompatImageView, appCompatImageView2, appCompatTextView, facebookView, group, appCompatImageView3, appCompatTextView2, googleView, textView, textView2, appCompatImageView4, appCompatImageView5);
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
            }
        }
        // Reached from any failed check. getResourceName converts the last assigned id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
