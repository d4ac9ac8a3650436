/*
 * Looks up the toolbar by id in the activity's view tree, casts it and stores it in the activity's
 * mToolbar field. unbind does nothing, so the field keeps its view.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

public class SubscribeRecordActivity_ViewBinding implements Unbinder {

    public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target) {
        // Uses the window's decor view as the search root, so the activity's content with the
        // toolbar must already be set when this runs, or findRequiredView fails.
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target, View source) {
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
