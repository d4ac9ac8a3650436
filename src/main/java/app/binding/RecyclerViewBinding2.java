/*
 * Binds a layout whose root is itself the RecyclerView: bind checks for null, casts the root, and
 * stores that one object as both rootView and recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.LayoutBinding;

public final class RecyclerViewBinding2 implements LayoutBinding {
  public final RecyclerView rootView;

  public final RecyclerView recyclerView;

  public RecyclerViewBinding2(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding2 bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerViewBinding2(recyclerView, recyclerView);
  }
}
