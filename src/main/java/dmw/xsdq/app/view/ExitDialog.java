/*
 * Shows a full-width exit confirmation dialog anchored to the bottom of the screen, with one of
 * two layouts chosen by mBenefitsMode. Benefits mode shows the title group and hint group with the
 * benefits confirmation text; otherwise the title hint and the plain confirmation text are shown.
 * Views are bound in onCreate after setContentView, so the bound fields are null before the dialog
 * is created. Clicks on ok, cancel and the hint group each go to a listener that holds this
 * dialog.
 */
package dmw.xsdq.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmw.xsdq.app.R;

import handler.app.click.view.ExitCancelClickListener;
import handler.app.click.view.ExitOkClickListener;
import handler.app.click.view.ExitHintClickListener;

public class ExitDialog extends Dialog {

  @BindView public View mExitTitleGroup;
  @BindView public View mExitTitleHint;
  @BindView public View mExitHint;
  @BindView public TextView mExitDisplay;
  /**
   * Unboxed in onCreate, so a null value throws NullPointerException there.
   */
  public Boolean mBenefitsMode;
  public DialogInterface.OnClickListener mOnClickListener;

  public ExitDialog(Context context, Boolean benefitsMode) {
    super(context, R.style.Theme_AppCompat_Dialog_Loading);

    mBenefitsMode = benefitsMode;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_exit);
    ButterKnife.bind(this, getWindow().getDecorView());
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);

    if (mBenefitsMode) {
      mExitTitleGroup.setVisibility(View.VISIBLE);
      mExitTitleHint.setVisibility(View.GONE);
      mExitHint.setVisibility(View.VISIBLE);
      mExitDisplay.setText(getContext().getString(R.string.exit_benefits_confirm));
    } else {
      mExitTitleGroup.setVisibility(View.GONE);
      mExitTitleHint.setVisibility(View.VISIBLE);
      mExitHint.setVisibility(View.GONE);
      mExitDisplay.setText(getContext().getText(R.string.exit_confirm));
    }

    findViewById(R.id.exit_ok).setOnClickListener(new ExitOkClickListener(this));
    findViewById(R.id.exit_cancel).setOnClickListener(new ExitCancelClickListener(this));
    // This id is the same view that is bound as mExitHint, so in non-benefits mode it is GONE and
    // this listener cannot fire.
    findViewById(R.id.exit_text_hint_group).setOnClickListener(new ExitHintClickListener(this));
  }

}
