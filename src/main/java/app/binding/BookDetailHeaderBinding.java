/*
 * Wraps a book detail header layout. bind looks up eight views below a ConstraintLayout root in a
 * fixed order and hands them to the constructor, which stores them in final fields for callers to
 * fill. The order of lookups matters for error reporting: the first absent view stops the chain,
 * and its id is the one named in the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class BookDetailHeaderBinding implements ViewBinding {
    public final TextView bookNameText;
    public final TextView bookProgressText;
    public final TextView bookTimeText;
    public final AppCompatImageView coverBackgroundImage;
    public final AppCompatImageView coverImage;
    public final ConstraintLayout coverGroup;
    public final AppCompatImageView emptyImage;
    public final ConstraintLayout rootLayout;
    public final TextView toStoreText;

    /**
     * Arguments are taken by position, root first, and are not checked. The cover and cover
     * background arguments are adjacent and share a type, so swapping them at a call site compiles
     * without error.
     */
    public BookDetailHeaderBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView3, TextView textView4) {
        this.rootLayout = constraintLayout;
        this.bookNameText = textView;
        this.bookProgressText = textView2;
        this.bookTimeText = textView3;
        this.coverImage = appCompatImageView;
        this.coverBackgroundImage = appCompatImageView2;
        this.coverGroup = constraintLayout2;
        this.emptyImage = appCompatImageView3;
        this.toStoreText = textView4;
    }

    @NonNull
    public static BookDetailHeaderBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, this cast runs before any child is searched. A root that is
        // not a ConstraintLayout therefore fails with ClassCastException even when every child is
        // present.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // missing id. For example, a layout lacking only header_cover_group leaves id at that
        // value, and the message ends with its resource name.
        int id = R.id.header_book_name;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.header_book_progress;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.header_book_time;
                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.header_cover;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView != null) {
                        id = R.id.header_cover_bg;
                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
                        if (appCompatImageView2 != null) {
                            id = R.id.header_cover_group;
                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                            if (constraintLayout != null) {
                                id = R.id.header_empty_img;
                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
                                if (appCompatImageView3 != null) {
                                    id = R.id.header_to_book_store;
                                    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView4 != null) {
                                        return new BookDetailHeaderBinding(root, textView, textView2, textView3, appCompatImageView, appCompatImageView2, constraintLayout, appCompatImageView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
