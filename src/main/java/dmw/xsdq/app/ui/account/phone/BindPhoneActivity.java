/*
 * Screen that binds a phone number to the account: the user enters a number, requests an SMS code
 * through the countdown control and submits the code. onCreate binds views, prepares a loading
 * dialog the user cannot cancel, and subscribes to the view model's bind-result and message
 * subjects, keeping those subscriptions in disposables. Both clicks go through onClick, which
 * starts the repository calls and hands their disposables to the view model. Messages come back
 * through showMessage, which closes the loading dialog, and onDestroy releases both sets of
 * subscriptions.
 */
package dmw.xsdq.app.ui.account.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.main.common.ui.account.phone.BindMobileErrorConsumer;
import app.main.common.ui.account.phone.BindMobileSuccessConsumer;
import app.main.common.ui.account.phone.BindPhoneViewModel;
import app.main.common.ui.account.phone.BindResultConsumer;
import app.main.common.ui.account.phone.BindSmsErrorConsumer;
import app.main.common.ui.account.phone.BindSmsSentConsumer;
import app.main.common.widget.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.evbetor.app.widget.CountDownChronometer;

import com.evbetor.app.injection.RepositoryProvider;
import core.shared.base.util.ViewUtils;

import dmw.xsdq.app.BaseActivity;
import dmw.xsdq.app.R;

import helper.text.input.check.rule.phone.PhoneValidator;

import io.reactivex.internal.functions.b_2;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

  public static final int DEFAULT_CODE = 0;
  @BindView(R.id.bind_phone_number) public EditText mPhone;
  @BindView(R.id.bind_code) public EditText mCode;
  @BindView(R.id.bind_code_chronometer) public CountDownChronometer mChronometer;
  @BindView(R.id.bind_submit) public Button mButton;
  @BindView(R.id.toolbar) public Toolbar mToolbar;
  public BindPhoneViewModel presenter;
  public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public ToastHelper loadingDialog;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bind_phone_act);
    ButterKnife.bind(this, getWindow().getDecorView());
    mToolbar.setTitle(getString(R.string.bind_toolbar_title));
    setSupportActionBar(mToolbar);
    getSupportActionBar().m(true);
    loadingDialog = new ToastHelper(this);
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.loadingText = getString(R.string.bind_binding_hint);

    mButton.setOnClickListener(this);
    mChronometer.setOnClickListener(this);
    // Both callbacks make the control clickable again and show the code hint; onTick does so only
    // once the remaining time reads 0.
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

    presenter = new BindPhoneViewModel(RepositoryProvider.provideUserRepository(),
        RepositoryProvider.provideAuthRepository());
    // The result consumer is given this activity, so bind outcomes are delivered back to this
    // screen.
    disposables.add(
        presenter.mBindSubject.hide().l(n2.a.z.b.a.b()).p(new BindResultConsumer(this), b_2.e,
            b_2.c, b_2.d));
    disposables.add(
        presenter.mMessageSubject.hide().l(n2.a.z.b.a.b()).p(this::showMessage, b_2.e, b_2.c,
            b_2.d));
  }

  /**
   * Dismisses the loading dialog before every message, so any text reported by the view model also
   * ends the busy state that a submit started.
   */
  public void showMessage(String message) {
    loadingDialog.dismiss();
    Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
  }

  @Override public void onClick(View view) {
    String phone = mPhone.getText().toString();
    String code = mCode.getText().toString();
    // The number is checked before the view id, so both the submit button and the code request are
    // refused when the number is invalid.
    if (!PhoneValidator.isValidPhone(phone)) {
      ViewUtils.showValidationFeedback(view, false);
      showMessage(getString(R.string.bind_correct_phone_hint));
      return;
    }
    switch (view.getId()) {
      case R.id.bind_submit:
        if (TextUtils.isEmpty(code)) {
          ViewUtils.showValidationFeedback(view, false);
          Snackbar.make(view, getString(R.string.bind_correct_phone_code),
              Snackbar.LENGTH_SHORT).show();
          return;
        }
        // In this class only showMessage dismisses this dialog, and the user cannot cancel it.
        loadingDialog.show();
        n2.a.a0.b bindDisposable = presenter.userRepository.bindMobile(phone, code)
            .m(new BindMobileSuccessConsumer(presenter), new BindMobileErrorConsumer<>(presenter));
        presenter.addDisposable(bindDisposable);
        break;
      case R.id.bind_code_chronometer:
        n2.a.a0.b smsDisposable = presenter.authRepository.sendSms(phone)
            .m(new BindSmsSentConsumer(presenter), new BindSmsErrorConsumer<>(presenter));
        presenter.addDisposable(smsDisposable);
        // The control is disabled and given a deadline of the current time plus 120 * 1000 =
        // 120000 ms, which is two minutes; the tick listener re-enables it when the time reaches
        // 0.
        view.setEnabled(false);
        mChronometer.setTime(System.currentTimeMillis() + 120 * 1000);
        mChronometer.startCountdown();
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // disposables.clear() disposes the activity's subject subscriptions but leaves the container
    // reusable.
    presenter.compositeDisposable.e();
    disposables.clear();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
