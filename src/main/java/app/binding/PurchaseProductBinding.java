/*
 * Binds a product list page rooted at a FrameLayout, with a loading overlay, a RecyclerView of
 * products and a status layout. bind checks five ids in order and stops with a
 * NullPointerException naming the first absent one. On success, four views, root included, end up
 * in fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;

import app.R;

public final class PurchaseProductBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Filled from the id fl_loading_purchase, not from an id named after the field.
     */
    public final ConstraintLayout loadingPurchase;
    public final RecyclerView productList;
    public final NewStatusLayout productPageState;

    public PurchaseProductBinding(FrameLayout root, ConstraintLayout loadingPurchase, RecyclerView productList, NewStatusLayout productPageState) {
        this.root = root;
        this.loadingPurchase = loadingPurchase;
        this.productList = productList;
        this.productPageState = productPageState;
    }

    @NonNull
    public static PurchaseProductBinding bind(@NonNull View view) {
        int i = R.id.fl_loading_purchase;
        ConstraintLayout fl_loading_purchase = ViewBindings.findChildViewById(view, R.id.fl_loading_purchase);
        if (fl_loading_purchase != null) {
            i = R.id.lv_loading;
            // lv_loading must be present for binding to succeed, but no field holds it.
            ProgressBar lv_loading = ViewBindings.findChildViewById(view, R.id.lv_loading);
            if (lv_loading != null) {
                i = R.id.product_list;
                RecyclerView product_list = ViewBindings.findChildViewById(view, R.id.product_list);
                if (product_list != null) {
                    i = R.id.product_page_state;
                    NewStatusLayout product_page_state = ViewBindings.findChildViewById(view, R.id.product_page_state);
                    if (product_page_state != null) {
                        i = R.id.tv_purchase;
                        // tv_purchase is likewise required yet not kept, so a layout without it
                        // fails here even though every stored view was found.
                        AppCompatTextView tv_purchase = ViewBindings.findChildViewById(view, R.id.tv_purchase);
                        if (tv_purchase != null) {
                            // The root is cast to FrameLayout last; a root of another type throws
                            // ClassCastException.
                            return new PurchaseProductBinding((FrameLayout) view, fl_loading_purchase, product_list, product_page_state);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
