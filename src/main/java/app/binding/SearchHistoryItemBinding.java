/*
 * Binds a search history row: bind finds a clear icon and a word text below a LinearLayoutCompat
 * root and stores them together with the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class SearchHistoryItemBinding implements ViewBinding {
    public final AppCompatImageView clearIcon;
    public final TextView wordText;
    public final LinearLayoutCompat rootView;

    public SearchHistoryItemBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, TextView textView) {
        this.rootView = linearLayoutCompat;
        this.clearIcon = appCompatImageView;
        this.wordText = textView;
    }

    @NonNull
    public static SearchHistoryItemBinding bind(@NonNull View rootView) {
        int id = R.id.item_clear;
        // The icon is looked up first, so when both views are absent the exception names
        // item_clear.
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.item_word;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root is cast only after both lookups succeed, so a root of another class
                // gives ClassCastException here.
                return new SearchHistoryItemBinding((LinearLayoutCompat) rootView, appCompatImageView, textView);
            }
        }
        // The message joins a fixed prefix with the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
