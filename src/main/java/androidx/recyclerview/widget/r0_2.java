package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A {@link LinearSnapHelper} with the shrunk names subclasses override: {@link #c} works out the
 * fling distance (calculateScrollDistance), {@link #d} makes the scroller that settles a snap
 * (createScroller) and {@link #e} picks the view to snap to (findSnapView). Each does what
 * LinearSnapHelper does unless overridden.
 */
public class r0_2 extends LinearSnapHelper {

    /** The distance a fling with these velocities travels, x then y (calculateScrollDistance). */
    public int[] c(int velocityX, int velocityY) {
        return super.calculateScrollDistance(velocityX, velocityY);
    }

    /** The scroller that settles on the snap view, or null for none (createScroller). */
    public RecyclerView.SmoothScroller d(RecyclerView.LayoutManager layoutManager) {
        return super.createScroller(layoutManager);
    }

    /** The view to snap to, or null for none (findSnapView). */
    public View e(RecyclerView.LayoutManager layoutManager) {
        return super.findSnapView(layoutManager);
    }

    @Override
    public final int[] calculateScrollDistance(int velocityX, int velocityY) {
        return c(velocityX, velocityY);
    }

    @Override
    protected final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        return d(layoutManager);
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return e(layoutManager);
    }

    /** Attaches to {@code recyclerView}; this helper and its subclasses always get one. */
    @Override
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    /** LinearSnapHelper always answers with an x and a y distance. */
    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
