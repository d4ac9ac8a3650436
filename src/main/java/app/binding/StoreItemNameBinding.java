/*
 * Binds the text-only store item: a ConstraintLayout root with a description and a name, found by
 * the store_item_book_desc and store_item_book_name ids. bind checks the description before the
 * name and throws naming whichever one it fails to find first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class StoreItemNameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bookDesc;

  public final TextView bookName;

  public StoreItemNameBinding(ConstraintLayout rootView, TextView bookDesc, TextView bookName) {
    this.rootView = rootView;
    this.bookDesc = bookDesc;
    this.bookName = bookName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even when both text
      // views were found.
      return new StoreItemNameBinding((ConstraintLayout) rootView, bookDesc, bookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
