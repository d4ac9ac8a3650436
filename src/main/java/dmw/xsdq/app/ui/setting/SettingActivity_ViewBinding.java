/*
 * Binds the settings screen's views to activity fields from its window's decor view, in one pass
 * of required lookups. Rows such as about, auto subscribe, flip animation, cache clearing and
 * update are kept as plain View. The value labels, the push switch and the update progress bar are
 * cast to their widget classes. A missing id or a view of another class throws and leaves the
 * remaining fields unset.
 */
package dmw.xsdq.app.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAbout = Utils.findRequiredView(source, R.id.setting_about, "field 'mAbout'");
    target.mAutoSubscribe = Utils.findRequiredView(source, R.id.setting_subscribe, "field 'mAutoSubscribe'");
    target.mFlipAnimation = Utils.findRequiredView(source, R.id.setting_flip_animation, "field 'mFlipAnimation'");
    target.mFlipValue = Utils.castView(Utils.findRequiredView(source, R.id.setting_flip_value, "field 'mFlipValue'"), R.id.setting_flip_value, "field 'mFlipValue'", TextView.class);
    target.mClearImageCache = Utils.findRequiredView(source, R.id.setting_clear_image_cache, "field 'mClearImageCache'");
    // mClearBookCahce keeps the spelling declared on the activity; because the binding writes the
    // field directly, renaming it means changing this line too.
    target.mClearBookCahce = Utils.findRequiredView(source, R.id.setting_clear_book_cache, "field 'mClearBookCahce'");
    target.mUpdate = Utils.findRequiredView(source, R.id.setting_update, "field 'mUpdate'");
    // The layout must hold a SwitchCompat at this id; a plain Switch fails the cast.
    target.mReceivePush = Utils.castView(Utils.findRequiredView(source, R.id.setting_receive_push, "field 'mReceivePush'"), R.id.setting_receive_push, "field 'mReceivePush'", SwitchCompat.class);
    target.mCheckUpdateProgress = Utils.castView(Utils.findRequiredView(source, R.id.setting_check_update_progress, "field 'mCheckUpdateProgress'"), R.id.setting_check_update_progress, "field 'mCheckUpdateProgress'", ProgressBar.class);
    target.mImageCacheSize = Utils.castView(Utils.findRequiredView(source, R.id.setting_image_cache_size, "field 'mImageCacheSize'"), R.id.setting_image_cache_size, "field 'mImageCacheSize'", TextView.class);
    target.mBookCacheSize = Utils.castView(Utils.findRequiredView(source, R.id.setting_book_cache_size, "field 'mBookCacheSize'"), R.id.setting_book_cache_size, "field 'mBookCacheSize'", TextView.class);
  }
}
