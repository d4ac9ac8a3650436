/*
 * Holds the settings and the tap, double-tap and long-press state used for gesture handling with a
 * PageGestureListener. The constructor reads the touch slop and the maximum fling velocity from
 * the context's ViewConfiguration. The long-press and tap timeouts are read once, when the class
 * loads. The boolean flags are public and are also exposed through plain accessors with no side
 * effects, so both routes read and write the same fields.
 */
package group.deny.app.reader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class ReaderGestureDetector {
    public static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * Kept squared so that a move can be tested as dx*dx + dy*dy against it without a square root;
     * for example, a slop of 8 gives 64.
     */
    public final int touchSlopSquare;
    public final androidx.appcompat.app.i_2 handler;
    public final PageGestureListener listener;
    public boolean isDoubleTapPending;
    /**
     * Set to true in the constructor, unlike the other flags, which start false.
     */
    public boolean isDeferConfirmSingleTap;
    public boolean isInLongPress;
    public MotionEvent previousUpEvent;
    public MotionEvent currentDownEvent;
    public VelocityTracker velocityTracker;
    public float downFocusX;
    public float downFocusY;
    public boolean isAlwaysInTapRegion;
    public float lastFocusX;
    public float lastFocusY;
    public final int maxFlingVelocity;

    static {
        ViewConfiguration.getDoubleTapTimeout();
    }

    public ReaderGestureDetector(Context context, PageGestureListener listener) {
        androidx.appcompat.app.i_2 handler2 = new androidx.appcompat.app.i_2(this, 5);
        this.handler = handler2;
        this.listener = listener;
        if (((Object) listener instanceof GestureDetector.OnDoubleTapListener)) {
            GestureDetector.OnDoubleTapListener doubleTapListener = (GestureDetector.OnDoubleTapListener) (Object) listener;
        }
        // A null context fails here with IllegalArgumentException, after the handler and listener
        // are stored but before ViewConfiguration.get is reached.
        if (context == null) throw new IllegalArgumentException("Context must not be null");
        this.isDeferConfirmSingleTap = true;

        ViewConfiguration viewConfiguartion = ViewConfiguration.get(context);
        int touchSlop = viewConfiguartion.getScaledTouchSlop();
        viewConfiguartion.getScaledDoubleTapSlop();
        viewConfiguartion.getScaledMinimumFlingVelocity();
        // This value is scaled for the context's display density, unlike the static timeouts,
        // which are the same for every context.
        this.maxFlingVelocity = viewConfiguartion.getScaledMaximumFlingVelocity();
        this.touchSlopSquare = touchSlop * touchSlop;
    }

    // ---- The state under the names the page view's touch handling uses ----

    public boolean getInLongPress() {
        return isInLongPress;
    }

    public void setInLongPress(boolean inLongPress) {
        this.isInLongPress = inLongPress;
    }

    public boolean isDoubleTapping() {
        return isDoubleTapPending;
    }

    public void setDoubleTapping(boolean doubleTapping) {
        this.isDoubleTapPending = doubleTapping;
    }

    public boolean getAlwaysInTapRegion() {
        return isAlwaysInTapRegion;
    }

    public void setAlwaysInTapRegion(boolean alwaysInTapRegion) {
        this.isAlwaysInTapRegion = alwaysInTapRegion;
    }

    public int getMaximumFlingVelocity() {
        return maxFlingVelocity;
    }
}
