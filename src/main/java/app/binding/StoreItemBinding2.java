/*
 * Binds one store item layout. bind looks up the card, cover, description and name ids in that
 * order, throws a NullPointerException naming the first one with no view, and otherwise builds the
 * binding on the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import util.Views;
import viewbinding.LayoutBinding;

public final class StoreItemBinding2 implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ImageView bookCover;

  public final TextView bookDesc;

  public final TextView bookName;

  public StoreItemBinding2(ConstraintLayout rootView, ImageView bookCover, TextView bookDesc,
      TextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookDesc = bookDesc;
    this.bookName = bookName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, if the card and cover are present but
    // the description is absent, the message reports store_item_book_desc and the name is never
    // looked up.
    missingId: {
      id = R.id.cardView;
      // The card view must exist but is not stored; only the cover, description and name become
      // fields.
      CardView cardView = (CardView) Views.findChildById(R.id.cardView, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView bookCover = (ImageView) Views.findChildById(R.id.store_item_book_cover, rootView);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView bookDesc = (TextView) Views.findChildById(R.id.store_item_book_desc, rootView);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView bookName = (TextView) Views.findChildById(R.id.store_item_book_name, rootView);
      if (bookName == null) {
        break missingId;
      }

      return new StoreItemBinding2((ConstraintLayout) rootView, bookCover, bookDesc, bookName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
