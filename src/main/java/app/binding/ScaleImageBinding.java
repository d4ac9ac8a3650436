/*
 * Binds a layout whose root is itself the ScaleImageView. Both fields are set to that one view,
 * and no child lookup is done.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.ScaleImageView;

import java.util.Objects;

public final class ScaleImageBinding implements ViewBinding {
    public final ScaleImageView imageView;
    public final ScaleImageView rootView;

    public ScaleImageBinding(ScaleImageView scaleImageView, ScaleImageView scaleImageView2) {
        this.rootView = scaleImageView;
        this.imageView = scaleImageView2;
    }

    @NonNull
    public static ScaleImageBinding bind(@NonNull View view) {
        // A null root fails here with a message naming rootView. A root of another class fails on
        // the cast below.
        Objects.requireNonNull(view, "rootView");
        ScaleImageView scaleImageView = (ScaleImageView) view;
        return new ScaleImageBinding(scaleImageView, scaleImageView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
