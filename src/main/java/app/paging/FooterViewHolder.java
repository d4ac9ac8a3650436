/*
 * Holds the loading footer row, and marks it full-span under a StaggeredGridLayoutManager so it
 * stretches across every column instead of sitting in one.
 */
package app.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

  public FooterViewHolder(View itemView) {
    super(itemView);
    ViewGroup.LayoutParams param = itemView.getLayoutParams();
    if (param instanceof StaggeredGridLayoutManager.LayoutParams)
      ((StaggeredGridLayoutManager.LayoutParams) param).setFullSpan(true);
  }
}
