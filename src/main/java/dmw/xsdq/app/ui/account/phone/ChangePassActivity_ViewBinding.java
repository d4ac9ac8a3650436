/*
 * Connects the seven @BindView fields of ChangePassActivity to views under a source view, and
 * wires the password-toggle click to onPasswordToggle. Fields are filled from helper calls that
 * are given the source, the view id, a description and the expected class; the one-argument
 * constructor uses the window's decor view. unbind nulls every field and removes the toggle's
 * click listener.
 */
package dmw.xsdq.app.ui.account.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.evbetor.app.widget.CountDownChronometer;

import dmw.xsdq.app.R;

import i2.b.b;
import i2.b.c;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * that field is nulled.
   */
  private View viewPasswordToggle;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    target.mPhone = c.a(c.b(source, R.id.change_phone_number,
        "field 'mPhone'"), R.id.change_phone_number, "field 'mPhone'", EditText.class);
    target.mPassw = c.a(
        c.b(source, R.id.change_phone_pass, "field 'mPassw'"),
        R.id.change_phone_pass, "field 'mPassw'", EditText.class);
    target.mCode = c.a(
        c.b(source, R.id.change_code, "field 'mCode'"),
        R.id.change_code, "field 'mCode'", EditText.class);
    // The toggle view is looked up once and reused for the field, the stored reference and the
    // listener.
    View applied = c.b(source, R.id.change_phone_pass_toggle,
        "field 'mPasswordToggle' and method 'onPasswordToggle'");
    viewPasswordToggle = applied;
    target.mPasswordToggle = c.a(applied, R.id.change_phone_pass_toggle,
        "field 'mPasswordToggle'", ImageView.class);
    // The listener's a method passes the clicked view straight to onPasswordToggle.
    applied.setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.onPasswordToggle(view);
      }
    });
    target.mChronometer = c.a(
        c.b(source, R.id.change_code_chronometer, "field 'mChronometer'"),
        R.id.change_code_chronometer, "field 'mChronometer'", CountDownChronometer.class);
    target.mButton = c.a(
        c.b(source, R.id.change_submit, "field 'mButton'"),
        R.id.change_submit, "field 'mButton'", Button.class);
    target.mToolbar = c.a(
        c.b(source, R.id.toolbar, "field 'mToolbar'"),
        R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassw = null;
    target.mCode = null;
    target.mPasswordToggle = null;
    target.mChronometer = null;
    target.mButton = null;
    target.mToolbar = null;

    viewPasswordToggle.setOnClickListener(null);
    viewPasswordToggle = null;
  }
}
