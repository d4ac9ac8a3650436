/*
 * Binds a two-button dialog layout: inflate builds the view tree and hands it to bind. bind finds
 * the title, the positive and negative text views, and two divider views under a ConstraintLayout
 * root. Lookups run in a fixed order, and the first absent id ends binding with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View horizontalDivider;
    public final TextView negative;
    public final TextView positive;
    public final TextView title;
    public final View verticalDivider;

    public DialogBinding(ConstraintLayout root, View horizontalDivider, TextView negative, TextView positive, TextView title, View verticalDivider) {
        this.root = root;
        this.horizontalDivider = horizontalDivider;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
        this.verticalDivider = verticalDivider;
    }

    /** Inflates R.layout.dialog_ios (added to parent when attachToParent) and binds it. */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so bind
        // always receives the inflated layout's own root. When parent is not null, it still
        // supplies the layout parameters.
        View root = inflater.inflate(R.layout.dialog_ios, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        int i = R.id.horizontal_divider;
        View horizontal_divider = ViewBindings.findChildViewById(view, R.id.horizontal_divider);
        if (horizontal_divider != null) {
            i = R.id.negative;
            TextView negative2 = ViewBindings.findChildViewById(view, R.id.negative);
            if (negative2 != null) {
                i = R.id.positive;
                TextView positive2 = ViewBindings.findChildViewById(view, R.id.positive);
                if (positive2 != null) {
                    i = R.id.title;
                    TextView title2 = ViewBindings.findChildViewById(view, R.id.title);
                    if (title2 != null) {
                        i = R.id.vertical_divider;
                        View vertical_divider = ViewBindings.findChildViewById(view, R.id.vertical_divider);
                        if (vertical_divider != null) {
                            // The root is cast last, so a root that is not a ConstraintLayout
                            // throws ClassCastException only after all five children were found.
                            return new DialogBinding((ConstraintLayout) view, horizontal_divider, negative2, positive2, title2, vertical_divider);
                        }
                    }
                }
            }
        }
        // Names the id recorded by the last step that ran.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
