/*
 * Binds a settings screen rooted at a CoordinatorLayout. It covers entries for about, the update
 * check with its progress bar, subscription, two cache-clearing rows with their size texts, a flip
 * animation row with its value text, a push switch and a toolbar. bind needs fourteen ids,
 * searched in a fixed order. The first id whose search returns null is named in a
 * NullPointerException, and no later id is searched. Two ids are required only for presence and
 * have no field, so the returned binding holds twelve child views plus the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SettingsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout settingAbout;
    public final TextView settingBookCacheSize;
    public final ProgressBar settingCheckUpdateProgress;
    public final LinearLayout settingClearBookCache;
    public final LinearLayout settingClearImageCache;
    public final LinearLayoutCompat settingFlipAnimation;
    public final TextView settingFlipValue;
    public final TextView settingImageCacheSize;
    /**
     * Typed SwitchCompat rather than the platform Switch; a layout that declares
     * setting_receive_push with an unrelated switch class makes bind throw ClassCastException.
     */
    public final SwitchCompat settingReceivePush;
    public final LinearLayout settingSubscribe;
    public final LinearLayout settingUpdate;
    public final Toolbar toolbar;

    /**
     * Stores each argument unchecked, so direct callers of this constructor get no null check;
     * only bind guarantees non-null views.
     */
    public SettingsBinding(CoordinatorLayout root, LinearLayout settingAbout, TextView settingBookCacheSize, ProgressBar settingCheckUpdateProgress, LinearLayout settingClearBookCache, LinearLayout settingClearImageCache, LinearLayoutCompat settingFlipAnimation, TextView settingFlipValue, TextView settingImageCacheSize, SwitchCompat settingReceivePush, LinearLayout settingSubscribe, LinearLayout settingUpdate, Toolbar toolbar2) {
        this.root = root;
        this.settingAbout = settingAbout;
        this.settingBookCacheSize = settingBookCacheSize;
        this.settingCheckUpdateProgress = settingCheckUpdateProgress;
        this.settingClearBookCache = settingClearBookCache;
        this.settingClearImageCache = settingClearImageCache;
        this.settingFlipAnimation = settingFlipAnimation;
        this.settingFlipValue = settingFlipValue;
        this.settingImageCacheSize = settingImageCacheSize;
        this.settingReceivePush = settingReceivePush;
        this.settingSubscribe = settingSubscribe;
        this.settingUpdate = settingUpdate;
        this.toolbar = toolbar2;
    }

    /**
     * Requires a view whose children include every id searched below; binding only looks views up
     * and never inflates anything.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        // Each step sets this id before searching, so at the throw it holds the id that was
        // missing. For example, with setting_update absent, twelve searches succeed and the
        // message names setting_update.
        int i = R.id.appbar_layout;
        // appbar_layout is checked first and must exist, but the binding keeps no field for it.
        if (ViewBindings.findChildViewById(view, R.id.appbar_layout) != null) {
            i = R.id.google_id_text;
            // google_id_text is also required only for presence; a layout without it fails here,
            // before any stored view is searched.
            if (ViewBindings.findChildViewById(view, R.id.google_id_text) != null) {
                i = R.id.setting_about;
                LinearLayout setting_about = ViewBindings.findChildViewById(view, R.id.setting_about);
                if (setting_about != null) {
                    i = R.id.setting_book_cache_size;
                    TextView setting_book_cache_size = ViewBindings.findChildViewById(view, R.id.setting_book_cache_size);
                    if (setting_book_cache_size != null) {
                        i = R.id.setting_check_update_progress;
                        ProgressBar setting_check_update_progress = ViewBindings.findChildViewById(view, R.id.setting_check_update_progress);
                        if (setting_check_update_progress != null) {
                            i = R.id.setting_clear_book_cache;
                            LinearLayout setting_clear_book_cache = ViewBindings.findChildViewById(view, R.id.setting_clear_book_cache);
                            if (setting_clear_book_cache != null) {
                                i = R.id.setting_clear_image_cache;
                                LinearLayout setting_clear_image_cache = ViewBindings.findChildViewById(view, R.id.setting_clear_image_cache);
                                if (setting_clear_image_cache != null) {
                                    i = R.id.setting_flip_animation;
                                    LinearLayoutCompat setting_flip_animation = ViewBindings.findChildViewById(view, R.id.setting_flip_animation);
                                    if (setting_flip_animation != null) {
                                        i = R.id.setting_flip_value;
                                        TextView setting_flip_value = ViewBindings.findChildViewById(view, R.id.setting_flip_value);
                                        if (setting_flip_value != null) {
                                            i = R.id.setting_image_cache_size;
                                            TextView setting_image_cache_size = ViewBindings.findChildViewById(view, R.id.setting_image_cache_size);
                                            if (setting_image_cache_size != null) {
                                                i = R.id.setting_receive_push;
                                                SwitchCompat setting_receive_push = ViewBindings.findChildViewById(view, R.id.setting_receive_push);
                                                if (setting_receive_push != null) {
                                                    i = R.id.setting_subscribe;
                                                    LinearLayout setting_subscribe = ViewBindings.findChildViewById(view, R.id.setting_subscribe);
                                                    if (setting_subscribe != null) {
                                                        i = R.id.setting_update;
                                                        LinearLayout setting_update = ViewBindings.findChildViewById(view, R.id.setting_update);
                                                        if (setting_update != null) {
                                                            i = R.id.toolbar;
                                                            Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (toolbar2 != null) {
                                                                // The root is cast to CoordinatorLayout only after
                                                                // all fourteen searches succeed.
                                                                return new SettingsBinding((CoordinatorLayout) view, setting_about, setting_book_cache_size, setting_check_update_progress, setting_clear_book_cache, setting_clear_image_cache, setting_flip_animation, setting_flip_value, setting_image_cache_size, setting_receive_push, setting_subscribe, setting_update, toolbar2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the recorded id, so the message
        // identifies which view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same root view that bind was given.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
