package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binds a layout whose root is itself the only view, a TextView.
 */
public final class SimpleTextBinding implements b2.a_2 {
    public final TextView root;

    public SimpleTextBinding(TextView textView) {
        this.root = textView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime, so this explicit check is what rejects a null view.
        if (view != null) {
            return new SimpleTextBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override // b2.a_2
    public final View b() {
        return this.root;
    }
}
