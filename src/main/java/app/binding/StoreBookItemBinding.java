package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;

/**
 * Binds one store book item: cover image, cover tag, name, read number and index text.
 */
public final class StoreBookItemBinding implements b2.a_2 {
    public final ConstraintLayout root;
    public final ImageView storeItemBookCover;
    public final TextView storeItemBookCoverTag;
    public final TextView storeItemBookName;
    public final TextView storeItemBookReadNumber;
    public final TextView storeItemIndex;

    /**
     * Unlike the other bindings here, the root is the last argument. Callers must pass it after
     * the five child views, in this order.
     */
    public StoreBookItemBinding(ImageView storeItemBookCover, TextView storeItemBookCoverTag, TextView storeItemBookName, TextView storeItemBookReadNumber, TextView storeItemIndex, ConstraintLayout root) {
        this.root = root;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookCoverTag = storeItemBookCoverTag;
        this.storeItemBookName = storeItemBookName;
        this.storeItemBookReadNumber = storeItemBookReadNumber;
        this.storeItemIndex = storeItemIndex;
    }

    @NonNull
    public static StoreBookItemBinding bind(@NonNull View view) {
        // The guideline is checked first. A layout missing it reports the guideline id even if
        // other views are also absent.
        int i = R.id._book_item_2_guideline;
        if (((Guideline) sj.a_2.g(R.id._book_item_2_guideline, view)) != null) {
            i = R.id.store_item_book_cover;
            ImageView store_item_book_cover = (ImageView) sj.a_2.g(R.id.store_item_book_cover, view);
            if (store_item_book_cover != null) {
                i = R.id.store_item_book_cover_tag;
                TextView store_item_book_cover_tag = (TextView) sj.a_2.g(R.id.store_item_book_cover_tag, view);
                if (store_item_book_cover_tag != null) {
                    // The card view holding the cover is required to be present but is not stored.
                    i = R.id.store_item_book_image;
                    if (((CardView) sj.a_2.g(R.id.store_item_book_image, view)) != null) {
                        i = R.id.store_item_book_name;
                        TextView store_item_book_name = (TextView) sj.a_2.g(R.id.store_item_book_name, view);
                        if (store_item_book_name != null) {
                            i = R.id.store_item_book_read_number;
                            TextView store_item_book_read_number = (TextView) sj.a_2.g(R.id.store_item_book_read_number, view);
                            if (store_item_book_read_number != null) {
                                i = R.id.store_item_index;
                                TextView store_item_index = (TextView) sj.a_2.g(R.id.store_item_index, view);
                                if (store_item_index != null) {
                                    // The root is cast to ConstraintLayout and passed last to
                                    // match the constructor's argument order.
                                    return new StoreBookItemBinding(store_item_book_cover, store_item_book_cover_tag, store_item_book_name, store_item_book_read_number, store_item_index, (ConstraintLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first id whose result was null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // b2.a_2
    public final View b() {
        return this.root;
    }
}
