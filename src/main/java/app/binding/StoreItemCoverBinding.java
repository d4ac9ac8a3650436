/*
 * Binds the cover-style store item: a ConstraintLayout root with a cover ImageView, a description
 * and a name. These are found by the same store_item_book_ ids as the card binding, but no name
 * group is required. bind throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class StoreItemCoverBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView cover;

  public final TextView desc;

  public final TextView name;

  public StoreItemCoverBinding(ConstraintLayout rootView, ImageView cover, TextView desc,
      TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemCoverBinding bind(@NonNull View rootView) {
    int id;
    // The cover is checked first, so a layout lacking both the cover and the name reports the
    // cover id.
    missingId: {
      id = R.id.store_item_book_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other type.
      return new StoreItemCoverBinding((ConstraintLayout) rootView, cover, desc, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
