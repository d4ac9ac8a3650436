/*
 * Binds the about screen's toolbar, version text and logo, then attaches click handlers to the
 * service terms and privacy policy entries that call back into the activity. The three fields are
 * required, but the two clickable views are optional. Each is searched with findViewById and, when
 * absent, simply gets no listener instead of causing an error.
 */
package dmw.xsdq.app.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVersion = Utils.castView(Utils.findRequiredView(source, R.id.about_version, "field 'mVersion'"), R.id.about_version, "field 'mVersion'", TextView.class);
    target.mLogo = Utils.findRequiredView(source, R.id.about_logo, "field 'mLogo'");
    View view;
    view = source.findViewById(R.id.about_service_terms);
    if (view != null) {
      // The debouncing listener drops a click that follows another too closely, so a quick double
      // tap calls the activity method only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.clickServiceTerms();
        }
      });
    }
    view = source.findViewById(R.id.about_privacy_policy);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.clickPrivacyPolicy();
        }
      });
    }
  }
}
