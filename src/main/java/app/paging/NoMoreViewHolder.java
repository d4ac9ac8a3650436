/*
 * Holds the no-more row, and marks it full-span under a StaggeredGridLayoutManager so it crosses
 * all columns rather than filling just one.
 */
package app.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class NoMoreViewHolder extends RecyclerView.ViewHolder {

  public NoMoreViewHolder(View itemView) {
    super(itemView);
    ViewGroup.LayoutParams param = itemView.getLayoutParams();
    if (param instanceof StaggeredGridLayoutManager.LayoutParams)
      ((StaggeredGridLayoutManager.LayoutParams) param).setFullSpan(true);
  }
}
