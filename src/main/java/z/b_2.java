package z;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.a2_2;

/**
 * CoordinatorLayout.Behavior under its shrunk name, with its callbacks under shrunk names and
 * without the arguments its subclasses never read. Each real callback hands on to its short
 * form, and each short form defaults to what CoordinatorLayout.Behavior does.
 */
public abstract class b_2 extends CoordinatorLayout.Behavior<View> {
    public b_2() {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child,
            @NonNull View dependency) {
        return e(dependency);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View child, @NonNull WindowInsetsCompat insets) {
        return g(child, new a2_2(insets));
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child,
            int layoutDirection) {
        return m(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        s(coordinatorLayout, child, dy, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes,
            int type) {
        return x(axes, child);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View target, int type) {
        A(child);
    }

    /** layoutDependsOn: whether the child moves with dependency. */
    public boolean e(View dependency) {
        return false;
    }

    /** onApplyWindowInsets: the insets left after the child has taken what it needs. */
    public a2_2 g(View child, a2_2 insets) {
        return insets;
    }

    /** onLayoutChild: true when the child was laid out here, false to let the parent do it. */
    public boolean m(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    /** onNestedPreScroll: a nested scroll of dy pixels is about to reach the child. */
    public void s(CoordinatorLayout coordinatorLayout, View child, int dy, int type) {
    }

    /** onStartNestedScroll: whether to follow a nested scroll on these axes. */
    public boolean x(int axes, View child) {
        return false;
    }

    /** onStopNestedScroll: the nested scroll has ended. */
    public void A(View child) {
    }
}
