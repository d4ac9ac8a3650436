/*
 * Fills five fields of a reward dialog from the given view: a cover image, subject and summary
 * texts, a value grid layout and a loading progress bar. Each call passes the view id, a field
 * description and the expected class. RewardDialog must therefore declare fields of matching types
 * for these assignments to compile.
 */
package dmw.xsdq.app.ui.reader.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

import elritix.io.component.widget.GridFlowLayout;

public class RewardDialog_ViewBinding implements Unbinder {
    public RewardDialog_ViewBinding(RewardDialog rewardDialog, View view) {
        rewardDialog.mCover = c.a(c.b(view, R.id.reward_book_cover, "field 'mCover'"), R.id.reward_book_cover, "field 'mCover'", ImageView.class);
        rewardDialog.mSubject = c.a(c.b(view, R.id.reward_subject, "field 'mSubject'"), R.id.reward_subject, "field 'mSubject'", TextView.class);
        rewardDialog.mSummery = c.a(c.b(view, R.id.reward_summery, "field 'mSummery'"), R.id.reward_summery, "field 'mSummery'", TextView.class);
        rewardDialog.mValueView = c.a(c.b(view, R.id.reward_value, "field 'mValueView'"), R.id.reward_value, "field 'mValueView'", GridFlowLayout.class);
        rewardDialog.mProgressBar = c.a(c.b(view, R.id.reward_progress, "field 'mProgressBar'"), R.id.reward_progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    }
}
