/*
 * Connects the five @BindView fields of BindPhoneActivity to views under a source view, and
 * detaches them again. The one-argument constructor uses the window's decor view as the source.
 * Each field is filled from helper calls that are given the source, the view id, a field
 * description and the expected class. unbind drops the target reference and nulls every field.
 */
package dmw.xsdq.app.ui.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.evbetor.app.widget.CountDownChronometer;

import dmw.xsdq.app.R;

import i2.b.c;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.mPhone = c.a(
        c.b(source, R.id.bind_phone_number, "field 'mPhone'"),
        R.id.bind_phone_number, "field 'mPhone'", EditText.class);
    target.mCode = c.a(
        c.b(source, R.id.bind_code, "field 'mCode'"),
        R.id.bind_code, "field 'mCode'", EditText.class);
    target.mChronometer = c.a(
        c.b(source, R.id.bind_code_chronometer, "field 'mChronometer'"),
        R.id.bind_code_chronometer, "field 'mChronometer'", CountDownChronometer.class);
    target.mButton = c.a(
        c.b(source, R.id.bind_submit, "field 'mButton'"),
        R.id.bind_submit, "field 'mButton'", Button.class);
    target.mToolbar = c.a(
        c.b(source, R.id.toolbar, "field 'mToolbar'"),
        R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and returns without doing anything.
    if (target == null) {
      return;
    }
    this.target = null;

    target.mPhone = null;
    target.mCode = null;
    target.mChronometer = null;
    target.mButton = null;
    target.mToolbar = null;
  }
}
