/*
 * Fills a SignSuccessDialog's view fields by looking up each resource id in a view tree, casting
 * the found view where the field has a specific widget type. The one-argument constructor uses the
 * dialog window's decor view as that tree, so the dialog must already have a window when it runs.
 */
package dmw.xsdq.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
  public SignSuccessDialog_ViewBinding(SignSuccessDialog dialog) {
    // The decor view holds the whole dialog content, so every id below is searched for inside it;
    // a null window would throw here.
    this(dialog, dialog.getWindow().getDecorView());
  }
  
  public SignSuccessDialog_ViewBinding(SignSuccessDialog dialog, View view) {
    // findRequiredView throws an error naming the field when the id is absent, so the layout must
    // contain every id below; these first two fields stay plain View.
    dialog.mPositive = Utils.findRequiredView(view, R.id.dialog_common_button_positive, "field 'mPositive'");
    dialog.mRecommendGroup = Utils.findRequiredView(view, R.id.dialog_recommend_title_group, "field 'mRecommendGroup'");
    // castView also checks that the found view is the given class, here TextView, and reports the
    // field name if it is not.
    dialog.mDialogCommonTitle = Utils.castView(Utils.findRequiredView(view, R.id.dialog_common_title, "field 'mDialogCommonTitle'"), R.id.dialog_common_title, "field 'mDialogCommonTitle'", TextView.class);
    dialog.mDialogSignDay = Utils.castView(Utils.findRequiredView(view, R.id.dialog_sign_day, "field 'mDialogSignDay'"), R.id.dialog_sign_day, "field 'mDialogSignDay'", TextView.class);
    dialog.mPremiumNext = Utils.castView(Utils.findRequiredView(view, R.id.dialog_sign_premium_next, "field 'mPremiumNext'"), R.id.dialog_sign_premium_next, "field 'mPremiumNext'", TextView.class);
    dialog.mRecommendTitle = Utils.castView(Utils.findRequiredView(view, R.id.dialog_recommend_title, "field 'mRecommendTitle'"), R.id.dialog_recommend_title, "field 'mRecommendTitle'", TextView.class);
    dialog.mBannerImageView = Utils.castView(Utils.findRequiredView(view, R.id.dialog_banner_cover, "field 'mBannerImageView'"), R.id.dialog_banner_cover, "field 'mBannerImageView'", ImageView.class);
    // The recommendation list must be a RecyclerView in the layout or binding fails.
    dialog.mBookListView = Utils.castView(Utils.findRequiredView(view, R.id.dialog_recommend_list, "field 'mBookListView'"), R.id.dialog_recommend_list, "field 'mBookListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
