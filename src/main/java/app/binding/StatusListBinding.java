/*
 * Binds a list screen whose root is itself a NewStatusLayout wrapping a RecyclerView. bind needs
 * only the bind_list id. When it is found, the root is cast and passed as both rootView and
 * statusLayout. For instances made by bind, getRoot, statusLayout and getBindListStatus therefore
 * return one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class StatusListBinding implements RootBinding {
  @NonNull
  public final NewStatusLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NewStatusLayout statusLayout;

  /**
   * Direct calls may pass different objects for rootView and statusLayout; only bind ties them
   * together.
   */
  public StatusListBinding(@NonNull NewStatusLayout rootView, @NonNull RecyclerView list,
      @NonNull NewStatusLayout statusLayout) {
    this.rootView = rootView;
    this.list = list;
    this.statusLayout = statusLayout;
  }

  /** The status layout, under the name the bind screen reads it by (bind_frag's root). */
  @NonNull
  public NewStatusLayout getBindListStatus() {
    return statusLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusListBinding bind(@NonNull View rootView) {
    RecyclerView list;
    int id;
    missingId: {
      // A null lookup jumps to the throw below with the bind_list id.
      list = (RecyclerView) ViewFinder.findChild(R.id.bind_list, rootView);
      if (list == null) {
        id = R.id.bind_list;
        break missingId;
      }

      // The root layout doubles as the status layout
      NewStatusLayout statusLayout = (NewStatusLayout) rootView;

      return new StatusListBinding(statusLayout, list, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
