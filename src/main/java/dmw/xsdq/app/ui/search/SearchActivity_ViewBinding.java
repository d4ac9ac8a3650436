/*
 * Binds the search activity's text input and cancel view from its window's decor view. The text
 * input must be an EditText, and if either id is missing from the layout, binding throws.
 */
package dmw.xsdq.app.ui.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dmw.xsdq.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.mEditText = Utils.castView(Utils.findRequiredView(source, R.id.search_view, "field 'mEditText'"), R.id.search_view, "field 'mEditText'", EditText.class);
    target.mViewCancel = Utils.findRequiredView(source, R.id.search_view_cancel, "field 'mViewCancel'");
  }
}
