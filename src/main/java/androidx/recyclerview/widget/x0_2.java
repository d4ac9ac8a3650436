package androidx.recyclerview.widget;

/**
 * A {@link PagerSnapHelper} under its shrunk name: a fling or drag settles with one item centred.
 * {@link #a(RecyclerView)} attaches it.
 */
public class x0_2 extends PagerSnapHelper {

    /** Attaches this helper to {@code recyclerView}, as {@link #attachToRecyclerView} does. */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
