/*
 * Shows a full-screen, cancelable rule dialog. The layout is inflated and bound in the
 * constructor, so mCloseView is already set when onCreate attaches the layout and sends close
 * clicks to WelfareCloseClickListener.
 */
package dmw.xsdq.app.ui.welfare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmw.xsdq.app.R;

import handler.app.click.ui.welfare.WelfareCloseClickListener;

public class WelfareSignRuleDialog extends Dialog {

  /**
   * Filled by ButterKnife.bind in the constructor and null before that runs.
   */
  @BindView public View mCloseView;
  public View mContentView;

  public WelfareSignRuleDialog(Context context) {
    super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    setCancelable(true);
    mContentView = getLayoutInflater().inflate(R.layout.dialog_sign_rule, null);
    ButterKnife.bind(this, mContentView);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(mContentView);

    mCloseView.setOnClickListener(new WelfareCloseClickListener(this));
  }
}
