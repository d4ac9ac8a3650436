/*
 * Checks a new-version dialog layout for seven ids and keeps three of them, the top view, the
 * content text and the update text, together with the ConstraintLayout root. The two title ids,
 * the content scroller and version_top must exist but are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class NewVersionDialogBinding implements ViewBinding {
    public final TextView contentText;
    /**
     * Typed as plain View, so a view of any class under R.id._new_version_top is accepted without
     * a cast failure.
     */
    public final View topSpace;
    public final TextView updateText;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order (root, top view, content, update) differs from the field declaration
     * order. Callers passing arguments by position must follow the parameters.
     */
    public NewVersionDialogBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.topSpace = view;
        this.contentText = textView;
        this.updateText = textView2;
    }

    @NonNull
    public static NewVersionDialogBinding bind(@NonNull View rootView) {
        int id = R.id._new_version_top;
        View topView = ViewBindings.findChildViewById(rootView, id);
        if (topView != null) {
            id = R.id.find_new_version_title;
            if (ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.new_version_content;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.new_version_content_scroller;
                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.new_version_title;
                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.new_version_update;
                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.version_top;
                                // version_top is a different id from _new_version_top above. Both
                                // must be present, and only the first is kept.
                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                    return new NewVersionDialogBinding((ConstraintLayout) rootView, topView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first lookup that returned null, because id is overwritten just before each
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
