/*
 * Binds a layout with a ConstraintLayout root and a single required AppCompatTextView under
 * R.id.start_purchase.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class StartPurchaseBinding implements ViewBinding {
    public final AppCompatTextView startPurchaseText;
    public final ConstraintLayout rootLayout;

    public StartPurchaseBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.startPurchaseText = appCompatTextView;
    }

    @NonNull
    public static StartPurchaseBinding bind(@NonNull View rootView) {
        int id = R.id.start_purchase;
        // A view of another class under this id fails with ClassCastException at this assignment,
        // not with the missing-view message.
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatTextView != null) {
            // The root is cast only once the text view has been found, so a missing text view is
            // reported before a wrong root type.
            return new StartPurchaseBinding((ConstraintLayout) rootView, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
