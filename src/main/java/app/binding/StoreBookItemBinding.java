/*
 * Binds one book item view rooted at a ConstraintLayout, holding its cover image plus cover tag,
 * name, read number and index texts. bind searches seven ids in a fixed order and throws a
 * NullPointerException naming the first absent one. _book_item_2_guideline and
 * store_item_book_image must exist but are not stored.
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

public final class StoreBookItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView storeItemBookCover;
    public final TextView storeItemBookCoverTag;
    public final TextView storeItemBookName;
    public final TextView storeItemBookReadNumber;
    public final TextView storeItemIndex;

    /**
     * Unlike every other parameter list here, root comes last; bind passes the cast view in that
     * final position, and a direct caller must keep the same order.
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
        int i = R.id._book_item_2_guideline;
        // The first check has no matching field; if it is absent, binding stops before the cover
        // is searched.
        if (ViewBindings.findChildViewById(view, R.id._book_item_2_guideline) != null) {
            i = R.id.store_item_book_cover;
            ImageView store_item_book_cover = ViewBindings.findChildViewById(view, R.id.store_item_book_cover);
            if (store_item_book_cover != null) {
                i = R.id.store_item_book_cover_tag;
                TextView store_item_book_cover_tag = ViewBindings.findChildViewById(view, R.id.store_item_book_cover_tag);
                if (store_item_book_cover_tag != null) {
                    i = R.id.store_item_book_image;
                    // store_item_book_image is checked between the cover tag and the name, and a
                    // layout without it fails even when all stored views exist.
                    if (ViewBindings.findChildViewById(view, R.id.store_item_book_image) != null) {
                        i = R.id.store_item_book_name;
                        TextView store_item_book_name = ViewBindings.findChildViewById(view, R.id.store_item_book_name);
                        if (store_item_book_name != null) {
                            i = R.id.store_item_book_read_number;
                            TextView store_item_book_read_number = ViewBindings.findChildViewById(view, R.id.store_item_book_read_number);
                            if (store_item_book_read_number != null) {
                                i = R.id.store_item_index;
                                TextView store_item_index = ViewBindings.findChildViewById(view, R.id.store_item_index);
                                if (store_item_index != null) {
                                    // The root is cast to ConstraintLayout only now, after seven
                                    // successful searches.
                                    return new StoreBookItemBinding(store_item_book_cover, store_item_book_cover_tag, store_item_book_name, store_item_book_read_number, store_item_index, (ConstraintLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing store_item_book_name leaves its id recorded, and the message
        // carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
