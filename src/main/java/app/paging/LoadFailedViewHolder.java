/*
 * Holds the load-failed row; LoadMoreAdapter sets its full span and click listener.
 */
package app.paging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadFailedViewHolder extends RecyclerView.ViewHolder {

  public LoadFailedViewHolder(View itemView) {
    super(itemView);
  }
}
