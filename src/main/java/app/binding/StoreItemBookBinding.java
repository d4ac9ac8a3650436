/*
 * Binds a book item with a cover image and a name text under a ConstraintLayout root. bind
 * requires the cardView, cover and name ids in that order. The card is only checked, not stored,
 * and the name view is exposed under two fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import views.ViewFinder;

public final class StoreItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  /** The book name view ([storeItemBookName]) under the name the cover holder binds it by. */
  @NonNull
  public final TextView bookName;

  public StoreItemBookBinding(@NonNull ConstraintLayout root, @NonNull ImageView storeItemBookCover,
      @NonNull TextView storeItemBookName) {
    this.root = root;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
    // Set from the same argument as storeItemBookName, and final, so the two fields can never
    // point at different views.
    this.bookName = storeItemBookName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static StoreItemBookBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. For example, a missing
    // store_item_book_cover leaves id at that value after cardView has already passed.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView storeItemBookCover = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookName == null) {
        break missingId;
      }

      // Only the cover and the name go to the constructor.
      return new StoreItemBookBinding((ConstraintLayout) rootView, storeItemBookCover,
          storeItemBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
