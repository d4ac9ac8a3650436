package widget.recycler.snap;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontal list page by page: a fling moves at most one item and the item settles
 * centred, as a banner needs.
 */
public class RecyclerSnapHelper extends PagerSnapHelper {
}
