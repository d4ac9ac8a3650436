/*
 * Binds a store book card: a cover image, a description and a name under a ConstraintLayout root.
 * bind also requires the CardView group around the name, though it keeps no field for it. It
 * throws naming the first of the four ids it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class StoreItemCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView cover;

  public final TextView desc;

  public final TextView name;

  public StoreItemCardBinding(ConstraintLayout rootView, AppCompatImageView cover,
      TextView desc, TextView name) {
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
  public static StoreItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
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

      // Presence check only. Because it shares the store_item_book_ ids with the other store item
      // bindings, a layout without this group fails here even when the three stored views exist.
      id = R.id.store_item_book_name_group;
      CardView storeItemBookNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookNameGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StoreItemCardBinding((ConstraintLayout) rootView, cover, desc, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
