package app.paging;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the adapter that a {@link LoadMoreAdapter} wraps and passes each change on to it, at
 * the same positions, since the wrapped rows come first. A change to the wrapped list means a
 * page arrived or the list was reset, so the load in progress counts as finished and the next
 * one may start.
 */
public final class ActionReceiver extends RecyclerView.AdapterDataObserver {
    public final LoadMoreAdapter adapter;

    public ActionReceiver(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.loadingMore = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.loadingMore = false;
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.loadingMore = false;
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // The adapter has no call for moving a block of rows, only a single one.
        if (itemCount == 1) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
