/*
 * Runs one screen for phone sign-in and registration. mMode chooses what submit does: -1 sends the
 * typed phone to checkMobile, 1 logs in with phone and password, and 0 registers with phone,
 * password, SMS code and nickname. Each request's result goes to consumers built around an
 * AuthPresenter, which also keeps the disposables. The presenter is created in onViewCreated and
 * its disposables are handled in onDestroyView, so the click handlers assume a live view. Input is
 * checked locally first, and any problem is shown by showTip as a Snackbar with a confirm action.
 */
package dmw.xsdq.app.ui.authorization;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.util.KeyboardUtils;
import com.evbetor.app.widget.CountDownChronometer;

import dmw.xsdq.app.R;
import dmw.xsdq.app.util.ToastHelper;

import io.reactivex.internal.functions.b_2;

import java.util.concurrent.TimeUnit;

import n2.a.a0.b;
import n2.a.d0.e.d.a0;
import n2.a.z.b.a;

import u2.b.f.a.r.c.x1;

public class AuthorizationFragment extends Fragment implements AuthPresenter.AuthPresenterCallback {
    public static final int DEFAULT_MODE = 0;

    @BindView(R.id.authorization_nickname)
    public EditText mNickname;
    @BindView(R.id.authorization_password_toggle)
    public ImageView mPasswordToggle;
    @BindView(R.id.authorization_password_area)
    public View mPasswordArea;
    @BindView(R.id.authorization_password)
    public EditText mPassword;
    @BindView(R.id.authorization_phone)
    public EditText mPhone;
    @BindView(R.id.authorization_register_area)
    public View mRegisterArea;
    @BindView(R.id.countDownChronometer)
    public CountDownChronometer mChronometer;
    @BindView(R.id.authorization_code)
    public TextView mCode;
    @BindView(R.id.authorization_submit)
    public Button mSubmit;
    @BindView(R.id.authorization_get_password)
    public View mGetPassword;

    /**
     * False means the password field masks its text. Only onPasswordToggle flips it.
     */
    public boolean mPasswordVisible = false;
    /**
     * Starts at -1. onSubmit acts only on -1, 1 and 0, so any other value makes submit do nothing.
     */
    public int mMode = -1;

    public ToastHelper mToastHelper;
    public AuthPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authorization_frag, container, false);
        ButterKnife.bind(this, view);
        mToastHelper = new ToastHelper(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter must already have been created in onViewCreated when this runs. The requests
        // started by submit were added to these disposables.
        presenter.disposables.e();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.authorization_password_toggle)
    public void onPasswordToggle() {
        // When the text is visible, the mask is restored and the hidden icon shown. Otherwise a
        // null transformation shows plain text. The flag is flipped only after the views change.
        if (mPasswordVisible) {
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordToggle.setImageResource(R.drawable.ic_password_invisible);
        } else {
            mPassword.setTransformationMethod(null);
            mPasswordToggle.setImageResource(R.drawable.ic_password_visible);
        }
        mPasswordVisible = !mPasswordVisible;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.authorization_submit)
    public void onSubmit() {
        final String phone = mPhone.getText().toString();
        if (mMode == -1) {
            // Only a phone that passes x1.t1 reaches checkMobile. Any other phone produces a tip
            // and no request.
            if (x1.t1(phone)) {
                b disposable = presenter.mAuthRepository.checkMobile(phone).l(a.b())
                        .q(new CheckPhoneConsumer<>(presenter), new CheckPhoneErrorConsumer<>(presenter));
                presenter.addDisposable(disposable);
            } else {
                showTip(getString(R.string.bind_correct_phone_hint));
            }
        } else if (mMode == 1) {
            // The value is trimmed, so a password of only spaces counts as empty.
            String password = mPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showTip(getString(R.string.login_pwd_hint));
                return;
            }
            b disposable = presenter.mAuthRepository.loginWithPassword(phone, password).l(a.b())
                    .e(new LoginResponseMapper<>(presenter))
                    .q(new LoginSuccessConsumer<>(presenter), LoginErrorConsumer.INSTANCE);
            presenter.addDisposable(disposable);

        } else if (mMode == 0) {
            String password = mPassword.getText().toString().trim();
            String nickname = mNickname.getText().toString().trim();
            String code = mCode.getText().toString().trim();

            // The trimmed length must be 6 to 16 inclusive: "abc12" (5) is rejected, "abcdef" (6)
            // passes, and 17 characters are rejected.
            if (TextUtils.isEmpty(password) || password.length() > 16 || password.length() < 6) {
                showTip(getString(R.string.login_pwd_format_hint));
                return;
            }
            // A nickname that starts with a digit is rejected: "7days" fails and "day7" passes.
            if (TextUtils.isEmpty(nickname) || nickname.matches("^\\d+.*")) {
                showTip(getString(R.string.login_nick_hint));
                return;
            }
            // Only presence is checked here. The code's format is left to the register request.
            if (TextUtils.isEmpty(code)) {
                showTip(getString(R.string.login_code_hint));
                return;
            }
            // Reached only after password, nickname and code all pass in that order. The first
            // failure shows a single tip and returns.
            b disposable = presenter.mAuthRepository.register(phone, password, code, nickname).l(a.b())
                    .q(new RegisterSuccessConsumer<>(presenter), new RegisterErrorConsumer<>(presenter));
            presenter.addDisposable(disposable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after the views are bound, with this fragment as its callback.
        presenter = new AuthPresenter(RepositoryProvider.authRepository(), this);

        mChronometer.setOnChronometerTickListener(new CountDownChronometer.OnChronometerTickListener() {
            @Override
            public void onStop(CountDownChronometer chronometer) {
                // When the countdown stops, the chronometer becomes clickable again and shows the
                // request-code hint.
                chronometer.setEnabled(true);
                chronometer.setText(getString(R.string.bind_code_hint));
            }

            @Override
            public void onTick(CountDownChronometer chronometer) {
                // A tick whose remaining time is exactly 0 does the same reset as onStop.
                boolean isFinalCountdown = chronometer.getTime() == 0;
                if (isFinalCountdown) {
                    chronometer.setEnabled(true);
                    chronometer.setText(getString(R.string.bind_code_hint));
                }
            }
        });

        // Skip the initial text event, then react to phone input after 300 ms of quiet
        new a0<>(new j2.i.a.e.b(mPhone), 1L)
                .c(new PhoneDebounceMapper(this))
                .a(300L, TimeUnit.MILLISECONDS, n2.a.z.b.a.b())
                .b(new PhoneChangeConsumer(this), b_2.d, b_2.c, b_2.c)
                .o();

        // Clicks on mGetPassword pass through t with a 300 ms window before they reach
        // GetPasswordConsumer.
        j2.h.a.e.e.m.r.a.n(mGetPassword)
                .t(300L, TimeUnit.MILLISECONDS, a.b())
                .b(new GetPasswordConsumer(this), b_2.d, b_2.c, b_2.c)
                .o();
    }

    /**
     * Clears password, nickname and code, then stops the countdown and makes the chronometer
     * clickable again.
     */
    public final void resetForm() {
        mPassword.getText().clear();
        mNickname.getText().clear();
        mCode.setText("");

        CountDownChronometer chronometer = mChronometer;
        // mStarted is cleared before updateRunning, so updateRunning sees the stopped state.
        chronometer.mStarted = false;
        chronometer.updateRunning();
        chronometer.setEnabled(true);
        chronometer.setText("获取验证码");
    }

    @Override
    public void showTip(String message) {
        KeyboardUtils.setKeyboardVisible(getView(), false);
        // A duration of -2 is Snackbar's indefinite length, so the tip stays until it is
        // dismissed.
        Snackbar snackbar = Snackbar.j(mPhone, message, -2);
        String actionText = getString(R.string.confirm);
        SnackbarActionListener listener = new SnackbarActionListener(snackbar);
        TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        // Show the confirm action only when it has a label
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.s = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new j2.h.a.f.j0.o(snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.s = false;
        }
        snackbar.k();
    }
}
