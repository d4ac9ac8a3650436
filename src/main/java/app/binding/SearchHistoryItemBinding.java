package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.R;

/**
 * Binding for one search history row. The root must be a LinearLayoutCompat holding both
 * item_clear and item_word.
 */
public final class SearchHistoryItemBinding implements b2.a_2 {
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
        // item_clear is checked first, so if both views are missing the exception names
        // item_clear.
        int id = R.id.item_clear;
        AppCompatImageView appCompatImageView = (AppCompatImageView) sj.a_2.g(id, rootView);
        if (appCompatImageView != null) {
            id = R.id.item_word;
            TextView textView = (TextView) sj.a_2.g(id, rootView);
            if (textView != null) {
                return new SearchHistoryItemBinding((LinearLayoutCompat) rootView, appCompatImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
