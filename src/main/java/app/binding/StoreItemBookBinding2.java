/*
 * Binds a book item: a cover image plus name, description, category and word-count text views,
 * under a ConstraintLayout root. bind checks a guideline, the text views, the cover and a
 * CardView, then builds the binding. The first absent id is reported by name in a
 * NullPointerException. Each text view is exposed twice, under its layout-derived name and under a
 * short alias, and both names refer to one view object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class StoreItemBookBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storeItemBookCategory;

  @NonNull
  public final ImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookDesc;

  @NonNull
  public final TextView storeItemBookName;

  @NonNull
  public final TextView storeItemBookWords;

  /** The same views under the names the store holders use. */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView wordsText;

  /**
   * The parameter order differs from the field order: the cover comes first and the root last.
   * Callers must therefore pass the root as the sixth argument.
   */
  public StoreItemBookBinding2(@NonNull ImageView storeItemBookCover,
      @NonNull TextView storeItemBookCategory, @NonNull TextView storeItemBookDesc,
      @NonNull TextView storeItemBookName, @NonNull TextView storeItemBookWords,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.storeItemBookCategory = storeItemBookCategory;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookDesc = storeItemBookDesc;
    this.storeItemBookName = storeItemBookName;
    this.storeItemBookWords = storeItemBookWords;
    // The aliases are assigned from the same parameters. Writing text through nameText or through
    // storeItemBookName therefore changes the same view.
    this.nameText = storeItemBookName;
    this.descText = storeItemBookDesc;
    this.categoryText = storeItemBookCategory;
    this.wordsText = storeItemBookWords;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline here, and the card below, are looked up with the constant id directly. id is
      // set only when that lookup fails, which still leaves the right value for the error path.
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(R.id.book_item_2_guideline, rootView);
      if (guideline2 == null) {
        id = R.id.book_item_2_guideline;
        break missingId;
      }
      id = R.id.store_item_book_category;
      TextView storeItemBookCategory = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (storeItemBookCategory == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView storeItemBookCover = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView storeItemBookDesc = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (storeItemBookDesc == null) {
        break missingId;
      }

      // The card is required but not stored; storeItemBookCover is the image the binding keeps.
      CardView storeItemBookImage = (CardView) ViewBindings.findChildViewById(R.id.store_item_book_image, rootView);
      if (storeItemBookImage == null) {
        id = R.id.store_item_book_image;
        break missingId;
      }
      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (storeItemBookName == null) {
        break missingId;
      }

      id = R.id.store_item_book_words;
      TextView storeItemBookWords = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (storeItemBookWords == null) {
        break missingId;
      }

      return new StoreItemBookBinding2(storeItemBookCover, storeItemBookCategory,
              storeItemBookDesc, storeItemBookName, storeItemBookWords,
              (ConstraintLayout) rootView);
    }
    // For example, if store_item_book_image is missing, id was set to it in the failing branch, so
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
