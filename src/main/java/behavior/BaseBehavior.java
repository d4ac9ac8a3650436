package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout behavior whose subclasses measure their child through the shorter
 * {@link #onMeasureChild(CoordinatorLayout, View, int, int, int)}, which leaves out the height
 * already used. Returning false there lets CoordinatorLayout measure the child itself.
 */
public class BaseBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public BaseBehavior() {
    }

    public BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures {@code child}; true when it did, false to leave it to the parent. */
    public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec);
    }
}
