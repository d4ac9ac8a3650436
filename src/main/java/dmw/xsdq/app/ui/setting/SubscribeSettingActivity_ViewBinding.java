/*
 * Binds the auto-subscribe settings screen's toolbar, list and status layout, and keeps the
 * activity so that unbind can clear those fields later. Binding and unbinding are paired: unbind
 * nulls the three fields and the stored target, and a second call throws.
 */
package dmw.xsdq.app.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.NewStatusLayout;

import dmw.xsdq.app.R;

public class SubscribeSettingActivity_ViewBinding implements Unbinder {
  private SubscribeSettingActivity target;

  public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeSettingActivity_ViewBinding(SubscribeSettingActivity target, View source) {
    // Stored so that unbind has the activity whose fields it must clear.
    this.target = target;

    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.auto_subscribe_list, "field 'mRecyclerView'"), R.id.auto_subscribe_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.castView(Utils.findRequiredView(source, R.id.auto_subscribe_status, "field 'mStatusView'"), R.id.auto_subscribe_status, "field 'mStatusView'", NewStatusLayout.class);
  }

  @Override
  public void unbind() {
    SubscribeSettingActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the activity after this call.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
