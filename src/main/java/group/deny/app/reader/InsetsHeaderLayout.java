package group.deny.app.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

/**
 * A header frame that reaches under the status bar: its top padding is the layout's own top
 * padding plus the status bar height from the window insets, so its children sit below the bar.
 * The insets are passed on unconsumed.
 */
public class InsetsHeaderLayout extends FrameLayout {
    private final int baseTopPadding;

    public InsetsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTopPadding = getPaddingTop();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int statusBar = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
                .getInsets(WindowInsetsCompat.Type.statusBars()).top;
        setPadding(getPaddingLeft(), baseTopPadding + statusBar, getPaddingRight(),
                getPaddingBottom());
        return insets;
    }
}
