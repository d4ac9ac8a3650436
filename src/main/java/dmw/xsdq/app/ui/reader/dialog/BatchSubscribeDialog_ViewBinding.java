/*
 * Fills the nine bound fields of BatchSubscribeDialog from the given view. The typed fields (radio
 * group, buttons, texts and icon) each pass the view id, a field description and the expected
 * class. The submit, loading and result layouts take only the id and description.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class BatchSubscribeDialog_ViewBinding implements Unbinder {
    public BatchSubscribeDialog_ViewBinding(BatchSubscribeDialog batchSubscribeDialog, View view) {
        batchSubscribeDialog.mSubSum = c.a(c.b(view, R.id.batch_subscribe_sum, "field 'mSubSum'"), R.id.batch_subscribe_sum, "field 'mSubSum'", RadioGroup.class);
        batchSubscribeDialog.mConfirm = c.a(c.b(view, R.id.batch_subscribe_confirm, "field 'mConfirm'"), R.id.batch_subscribe_confirm, "field 'mConfirm'", Button.class);
        // These three fields are declared as plain View, so no expected class is passed for them.
        batchSubscribeDialog.mSubmitLayout = c.b(view, R.id.batch_subscribe_submit, "field 'mSubmitLayout'");
        batchSubscribeDialog.mLoadingLayout = c.b(view, R.id.batch_subscribe_loading, "field 'mLoadingLayout'");
        batchSubscribeDialog.mResultLayout = c.b(view, R.id.batch_subscribe_result, "field 'mResultLayout'");
        batchSubscribeDialog.mDisplay = c.a(c.b(view, R.id.batch_subscribe_display, "field 'mDisplay'"), R.id.batch_subscribe_display, "field 'mDisplay'", TextView.class);
        batchSubscribeDialog.mButton = c.a(c.b(view, R.id.batch_subscribe_button, "field 'mButton'"), R.id.batch_subscribe_button, "field 'mButton'", Button.class);
        batchSubscribeDialog.mIcon = c.a(c.b(view, R.id.batch_subscribe_icon, "field 'mIcon'"), R.id.batch_subscribe_icon, "field 'mIcon'", ImageView.class);
        batchSubscribeDialog.mHintChapter = c.a(c.b(view, R.id.batch_subscribe_hint_chapter, "field 'mHintChapter'"), R.id.batch_subscribe_hint_chapter, "field 'mHintChapter'", TextView.class);
    }
}
