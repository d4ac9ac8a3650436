/*
 * Shows discount rules in a cancelable dialog whose layout is inflated and bound in the
 * constructor, so its views exist before the dialog is shown, and onCreate only installs that
 * prebuilt root.
 */
package dmw.xsdq.app.ui.discount.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmw.xsdq.app.R;

import module.app.main.ui.discount.user.dialog.RuleCloseListener;

public class DiscountRuleDialog extends Dialog {

    @BindView(R.id.rule_desc) public TextView mRule;
    @BindView(R.id.img_close) public ImageView mImgClose;
    public View rootView;

    public DiscountRuleDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        rootView = getLayoutInflater().inflate(R.layout.dialog_discount_rule, null);
        ButterKnife.bind(this, rootView);

        // Must come after the bind, because the bind is what fills mImgClose; the listener is
        // given this dialog.
        mImgClose.setOnClickListener(new RuleCloseListener(this));
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }
}
