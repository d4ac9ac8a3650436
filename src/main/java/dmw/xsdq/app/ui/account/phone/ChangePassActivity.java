/*
 * Password reset screen: the user enters a phone number, requests an SMS code through the
 * countdown control, types a new password and submits. Submit and code-request clicks share
 * onClick, which validates the input and sends resetPass or sendSms through the view model's auth
 * repository, handing the resulting disposables to the view model. Feedback reaches the user
 * through showMessage, which also closes the loading dialog. A separate click handler switches the
 * password field between masked and plain text, and onDestroy clears both the activity's
 * subscriptions and the view model's.
 */
package dmw.xsdq.app.ui.account.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.main.common.widget.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.evbetor.app.widget.CountDownChronometer;

import com.evbetor.app.injection.RepositoryProvider;
import core.shared.base.ui.account.password.ChangePassViewModel;
import core.shared.base.ui.account.password.PassSmsErrorConsumer;
import core.shared.base.ui.account.password.PassSmsSentConsumer;
import core.shared.base.ui.account.password.ResetPassErrorConsumer;
import core.shared.base.ui.account.password.ResetPassSuccessConsumer;
import core.shared.base.util.ViewUtils;

import dmw.xsdq.app.BaseActivity;
import dmw.xsdq.app.R;

import helper.text.input.check.rule.phone.PhoneValidator;

import kotlin.NotImplementedError;

public class ChangePassActivity extends BaseActivity implements View.OnClickListener {
  public static final int DEFAULT_CODE = 0;
  @BindView(R.id.change_phone_number) public EditText mPhone;
  @BindView(R.id.change_phone_pass) public EditText mPassw;
  @BindView(R.id.change_code) public EditText mCode;
  @BindView(R.id.change_phone_pass_toggle) public ImageView mPasswordToggle;
  @BindView(R.id.change_code_chronometer) public CountDownChronometer mChronometer;
  @BindView(R.id.change_submit) public Button mButton;
  @BindView(R.id.toolbar) public Toolbar mToolbar;

  public ChangePassViewModel presenter;
  public ToastHelper loadingDialog;
  /**
   * Tracks whether the password is currently shown as plain text; onPasswordToggle reads it and
   * then flips it.
   */
  public boolean passwordVisible = false;
  public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Set in onCreate from the boolean intent extra "reset", and false when the extra is absent.
   */
  public boolean resetMode = false;
  /**
   * When non-empty, onClick sends this number instead of the typed one.
   */
  public String boundPhone;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.change_pass_act);
    ButterKnife.bind(this, getWindow().getDecorView());
    resetMode = getIntent().getBooleanExtra("reset", false);
    mToolbar.setTitle(getString(R.string.pwd_toolbar_reset));
    setSupportActionBar(mToolbar);
    getSupportActionBar().m(true);

    loadingDialog = new ToastHelper(this);
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.loadingText = "";

    mButton.setOnClickListener(this);
    mChronometer.setOnClickListener(this);
    // Either callback makes the control clickable again with the code hint; onTick does so only
    // when getTime() reports 0.
    mChronometer.setOnChronometerTickListener(
        new CountDownChronometer.OnChronometerTickListener() {
          @Override public void onFinish(CountDownChronometer countDownChronometer) {
            countDownChronometer.setEnabled(true);
            countDownChronometer.setText(getString(R.string.bind_code_hint));
          }

          @Override public void onTick(CountDownChronometer countDownChronometer) {
            boolean timeFinish = (countDownChronometer.getTime() == 0L);
            if (timeFinish) {
              countDownChronometer.setEnabled(true);
              countDownChronometer.setText(getString(R.string.bind_code_hint));
            }
          }
        });

    presenter = new ChangePassViewModel(RepositoryProvider.provideUserRepository(),
        RepositoryProvider.provideAuthRepository());
    // The rest of the screen setup is not implemented yet.
    throw new NotImplementedError(
        "An operation is not implemented: " + "not implemented");
  }

  @Override public void onDestroy() {
    super.onDestroy();

    disposables.clear();
    presenter.compositeDisposable.e();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's home arrow behaves like the back button.
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public void showMessage(String message) {
    loadingDialog.dismiss();
    Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
  }

  @OnClick(R.id.change_phone_pass_toggle) public void onPasswordToggle(View view) {
    // When the password is shown, setting PasswordTransformationMethod masks it; otherwise passing
    // null shows the text as typed.
    if (passwordVisible) {
      mPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mPasswordToggle.setImageResource(R.drawable.ic_password_invisible);
    } else {
      mPassw.setTransformationMethod(null);
      mPasswordToggle.setImageResource(R.drawable.ic_password_visible);
    }
    passwordVisible = !passwordVisible;
  }

  @Override public void onClick(View view) {
    String phone = mPhone.getText().toString();
    // Only the password is trimmed, so surrounding spaces neither count toward its length nor get
    // sent.
    String passw = mPassw.getText().toString().trim();
    String code = mCode.getText().toString();

    // The typed number is checked only while its field is enabled; a disabled phone field skips
    // this validation entirely.
    if (mPhone.isEnabled() && (!PhoneValidator.isValidPhone(phone))) {
      ViewUtils.showValidationFeedback(view, false);
      showMessage(getString(R.string.bind_correct_phone_hint));
      return;
    }
    phone = TextUtils.isEmpty(boundPhone) ? phone : boundPhone;
    switch (view.getId()) {
      case R.id.change_submit:
        if (TextUtils.isEmpty(code)) {
          ViewUtils.showValidationFeedback(view, false);
          showMessage(getString(R.string.bind_correct_phone_code));
          return;
        }
        // Requires at least 6 characters after trimming: "  abc12 " becomes "abc12", which has
        // length 5 and is rejected.
        if (TextUtils.isEmpty(passw) || passw.length() < 6) {
          ViewUtils.showValidationFeedback(view, false);
          showMessage(getString(R.string.pwd_new_pwd_hint));
          return;
        }
        // Shown before the request; in this class showMessage is the only place that dismisses it,
        // and the user cannot cancel it.
        loadingDialog.show();
        n2.a.a0.b resetDisposable = presenter.authRepository.resetPass(phone, passw, code)
            .i(n2.a.z.b.a.b())
            .m(new ResetPassSuccessConsumer(presenter), new ResetPassErrorConsumer<>(presenter));
        presenter.addDisposable(resetDisposable);
        break;
      case R.id.change_code_chronometer:
        n2.a.a0.b smsDisposable = presenter.authRepository.sendSms(phone)
            .m(new PassSmsSentConsumer(presenter), new PassSmsErrorConsumer<>(presenter));
        presenter.addDisposable(smsDisposable);
        view.setEnabled(false);
        // The deadline is now plus 120000 ms, two minutes. The control stays disabled until the
        // countdown finishes or the tick listener sees time 0.
        mChronometer.setTime(System.currentTimeMillis() + 120 * 1000);
        mChronometer.startCountdown();
        break;
    }
  }
}
