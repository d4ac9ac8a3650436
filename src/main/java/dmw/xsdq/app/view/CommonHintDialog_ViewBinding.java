/*
 * Assigns seven CommonHintDialog view fields from a source view, each through c.b with its
 * resource id and a field description. Only mLoginOther then also passes through c.a with
 * TextView.class. Calling unbind always throws IllegalStateException.
 */
package dmw.xsdq.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class CommonHintDialog_ViewBinding implements Unbinder {
  public CommonHintDialog_ViewBinding(CommonHintDialog target, View source) {
    // mLoginOther is the one field typed as TextView, so it is the one assignment that also
    // receives TextView.class.
    target.mLoginOther = c.a(c.b(source, R.id.dialog_login_other, "field 'mLoginOther'"), R.id.dialog_login_other, "field 'mLoginOther'", TextView.class);
    target.mLoginFaceBookGroup = c.b(source, R.id.login_facebook_group, "field 'mLoginFaceBookGroup'");
    target.mLoginGoogleGroup = c.b(source, R.id.login_google_group, "field 'mLoginGoogleGroup'");
    target.mLoginFaceBookProgress = c.b(source, R.id.login_facebook_progress, "field 'mLoginFaceBookProgress'");
    target.mLoginGoogleProgress = c.b(source, R.id.login_google_progress, "field 'mLoginGoogleProgress'");
    target.mLoginFaceBook = c.b(source, R.id.login_facebook, "field 'mLoginFaceBook'");
    target.mLoginGoogle = c.b(source, R.id.login_google, "field 'mLoginGoogle'");
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
