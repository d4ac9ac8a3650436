/*
 * Binds a layout whose root view is itself an EpoxyRecyclerView, so rootView and list hold the
 * same object and no child lookup takes place.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  public RecyclerViewBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    // The parameter is declared @NonNull, but that is not enforced at runtime, so null is rejected
    // explicitly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before anything is constructed.
    EpoxyRecyclerView list = (EpoxyRecyclerView) rootView;

    return new RecyclerViewBinding((EpoxyRecyclerView) rootView, list);
  }
}
