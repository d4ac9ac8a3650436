/*
 * Extends the z.b_2 behavior type. Each of its six overridden callbacks throws ClassCastException
 * as soon as it is called, and the class holds no fields.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.a2_2;

public class BottomNavigationViewBehavior extends z.b_2 {
    public BottomNavigationViewBehavior() {
    }

    @Override // z.b_2
    public final void A(View view) {
        throw new ClassCastException();
    }

    @Override // z.b_2
    public final boolean e(View view) {
        throw new ClassCastException();
    }

    @Override // z.b_2
    public final a2_2 g(View view, a2_2 insets) {
        throw new ClassCastException();
    }

    @Override // z.b_2
    public final boolean m(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        throw new ClassCastException();
    }

    @Override // z.b_2
    public final void s(CoordinatorLayout coordinatorLayout, View view, int dy, int type) {
        throw new ClassCastException();
    }

    @Override // z.b_2
    public final boolean x(int axes, View view) {
        throw new ClassCastException();
    }

    /**
     * Used when the behavior is built with a context and attributes. It reads the scaled touch
     * slop for that context but keeps nothing.
     */
    public BottomNavigationViewBehavior(Context context, AttributeSet attributeSet) {
        ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
