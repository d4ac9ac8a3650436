/*
 * Binds a navigation entry made of an icon and a name under a LinearLayout root. bind looks up the
 * icon first, then the name, and throws a NullPointerException naming whichever is absent first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class StoreNavigationItemBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Filled from store_item_navigation_icon; navigationName likewise comes from
     * store_item_navigation_name.
     */
    public final ImageView navigationIcon;
    public final TextView navigationName;

    public StoreNavigationItemBinding(LinearLayout root, ImageView navigationIcon, TextView navigationName) {
        this.root = root;
        this.navigationIcon = navigationIcon;
        this.navigationName = navigationName;
    }

    @NonNull
    public static StoreNavigationItemBinding bind(@NonNull View view) {
        int i = R.id.store_item_navigation_icon;
        ImageView store_item_navigation_icon = ViewBindings.findChildViewById(view, R.id.store_item_navigation_icon);
        if (store_item_navigation_icon != null) {
            i = R.id.store_item_navigation_name;
            TextView store_item_navigation_name = ViewBindings.findChildViewById(view, R.id.store_item_navigation_name);
            if (store_item_navigation_name != null) {
                // The root is cast after both lookups, so a root that is not a LinearLayout throws
                // ClassCastException rather than the missing-view error.
                return new StoreNavigationItemBinding((LinearLayout) view, store_item_navigation_icon, store_item_navigation_name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
