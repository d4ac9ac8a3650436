/*
 * Wraps a single TextView as the whole binding: bind rejects null, then casts the view itself with
 * no child search, so any view that is not a TextView throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final TextView root;

    public SimpleTextBinding(TextView textView) {
        this.root = textView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        if (view != null) {
            return new SimpleTextBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
