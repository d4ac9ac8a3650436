/*
 * Binds a detailed book item on a ConstraintLayout root: category, cover, name and status views.
 * The cover, name and status are each also exposed under a second field. bind requires seven ids
 * to resolve in order, among them a guideline, a cover tag and an image card that are checked but
 * not stored. It throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.R;

import views.ViewFinder;

public final class StoreItemBookDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  @NonNull
  public final TextView storeItemBookStatus;

  /** The same views under the names the store holders use. */
  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final ImageView bookCover;

  /**
   * Takes four views besides the root. The three extra fields get no parameters of their own and
   * are filled from the matching arguments.
   */
  public StoreItemBookDetailBinding(@NonNull ConstraintLayout root, @NonNull TextView category,
      @NonNull ImageView storeItemBookCover, @NonNull TextView storeItemBookName,
      @NonNull TextView storeItemBookStatus) {
    this.root = root;
    this.category = category;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
    this.storeItemBookStatus = storeItemBookStatus;
    this.bookName = storeItemBookName;
    this.bookStatus = storeItemBookStatus;
    this.bookCover = storeItemBookCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static StoreItemBookDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so the failure path below reports whichever id was
    // being tried when a null came back.
    int id;
    missingId: {
      // The guideline, cover tag and image card lookups only require these ids to exist. Removing
      // any of them from the layout makes bind throw.
      id = R.id._book_item_2_guideline;
      Guideline _bookItem2Guideline = (Guideline) ViewFinder.findChildViewById(id, rootView);
      if (_bookItem2Guideline == null) {
        break missingId;
      }

      // The category field is filled from store_item_book_category; field names do not match ids
      // one to one.
      id = R.id.store_item_book_category;
      TextView category = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView storeItemBookCover = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover_tag;
      TextView storeItemBookCoverTag = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookCoverTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_image;
      CardView storeItemBookImage = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookName == null) {
        break missingId;
      }

      id = R.id.store_item_book_status;
      TextView storeItemBookStatus = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (storeItemBookStatus == null) {
        break missingId;
      }

      // Argument order is root, category, cover, name, status, matching the constructor.
      return new StoreItemBookDetailBinding((ConstraintLayout) rootView, category,
          storeItemBookCover, storeItemBookName, storeItemBookStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
