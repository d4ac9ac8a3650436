/*
 * Binds WelfareDialog's mWelfareCover from a view tree, requiring the id to exist and be an
 * AreaClickView.
 */
package dmw.xsdq.app.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.AreaClickView;

import dmw.xsdq.app.R;

public class WelfareDialog_ViewBinding  implements Unbinder {
  public WelfareDialog_ViewBinding(WelfareDialog dialog, View view) {
    dialog.mWelfareCover = Utils.castView(Utils.findRequiredView(view, R.id.dialog_welfare_cover, "field 'mWelfareCover'"), R.id.dialog_welfare_cover, "field 'mWelfareCover'", AreaClickView.class);
    // Binding also fails when dialog_welfare_group is absent from the layout.
    Utils.findRequiredView(view, R.id.dialog_welfare_group, "field 'mWelfareGroup'");
  }

  @Override
  public void unbind() {
  }
}
