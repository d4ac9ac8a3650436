package elritix.io.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text with an icon beside it, the icon being a compound drawable. {@link #setIcon(int)} swaps
 * the icon and keeps it on the side the layout put it (start when the layout gave none).
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the drawable {@code resId} as the icon, at its intrinsic size. */
    public void setIcon(int resId) {
        Drawable icon = ContextCompat.getDrawable(getContext(), resId);
        Drawable[] drawables = getCompoundDrawablesRelative();
        int side = 0;
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                side = i;
                break;
            }
        }
        drawables[side] = icon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2],
                drawables[3]);
    }
}
