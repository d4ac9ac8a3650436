/*
 * Binds a store item layout. bind looks up six views below a ConstraintLayout root, including a
 * LimitChronometer and a spacer View, and stores each in a final field. All six are kept, and the
 * first missing one aborts bind with an exception naming its id.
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
import dmw.xsdq.app.ui.bookstore.widget.LimitChronometer;

public final class StoreItemBinding implements ViewBinding {
    public final ImageView moreImage;
    public final TextView subtitleText;
    /**
     * Holds the view under store_item_title_chronometer. The lookup casts to LimitChronometer, so
     * the layout must declare that class or a subclass.
     */
    public final LimitChronometer titleChronometer;
    public final TextView titleMoreText;
    public final TextView titleNameText;
    /**
     * Typed as plain View, so the spacer under store_item_title_space may be of any view class.
     */
    public final View titleSpace;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters follow the lookup order. TextView parameters sit at positions three, five and six
     * and must be given as subtitle, more and name in that order.
     */
    public StoreItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LimitChronometer limitChronometer, TextView textView2, TextView textView3, View view) {
        this.rootLayout = constraintLayout;
        this.moreImage = imageView;
        this.subtitleText = textView;
        this.titleChronometer = limitChronometer;
        this.titleMoreText = textView2;
        this.titleNameText = textView3;
        this.titleSpace = view;
    }

    @NonNull
    public static StoreItemBinding bind(@NonNull View rootView) {
        // Lookups run in the same order as the constructor parameters. id tracks the current
        // lookup, so a null result leaves the missing id for the message.
        int id = R.id.store_item_more_img;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.store_item_subtitle_name;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.store_item_title_chronometer;
                LimitChronometer limitChronometer = ViewBindings.findChildViewById(rootView, id);
                if (limitChronometer != null) {
                    id = R.id.store_item_title_more;
                    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.store_item_title_name;
                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R.id.store_item_title_space;
                            View spaceView = ViewBindings.findChildViewById(rootView, id);
                            if (spaceView != null) {
                                // The root is cast after all six lookups, so a root that is not a
                                // ConstraintLayout surfaces only once every child has been found.
                                return new StoreItemBinding((ConstraintLayout) rootView, imageView, textView, limitChronometer, textView2, textView3, spaceView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
