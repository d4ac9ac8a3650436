/*
 * Binds the authorization form's views into AuthorizationFragment's fields and attaches its click
 * handlers, each a DebouncingOnClickListener. Clicks on the password toggle and submit forward to
 * onPasswordToggle and onSubmit. The chronometer click is handled inline: for a phone that passes
 * x1.t1, it sends an SMS request through the fragment's presenter, disables the chronometer and
 * starts a countdown; otherwise it shows a tip. Handlers read target fields at click time, so
 * presenter must exist by then. mGetPassword gets no listener here. unbind does nothing.
 */
package dmw.xsdq.app.ui.authorization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetor.app.widget.CountDownChronometer;

import dmw.xsdq.app.R;

import n2.a.z.b.a;

import u2.b.f.a.r.c.x1;

public class AuthorizationFragment_ViewBinding implements Unbinder {

    public AuthorizationFragment_ViewBinding(AuthorizationFragment target, View source) {
        target.mCode = Utils.castView(Utils.findRequiredView(source, R.id.authorization_code, "field 'mCode'"), R.id.authorization_code, "field 'mCode'", TextView.class);
        target.mNickname = Utils.castView(Utils.findRequiredView(source, R.id.authorization_nickname, "field 'mNickname'"), R.id.authorization_nickname, "field 'mNickname'", EditText.class);
        target.mPassword = Utils.castView(Utils.findRequiredView(source, R.id.authorization_password, "field 'mPassword'"), R.id.authorization_password, "field 'mPassword'", EditText.class);
        target.mPasswordArea = Utils.findRequiredView(source, R.id.authorization_password_area, "field 'mPasswordArea'");
        View view;
        // One lookup serves both the field and the listener. The description names both, so a
        // missing view's error mentions the method too.
        view = Utils.findRequiredView(source, R.id.authorization_password_toggle, "field 'mPasswordToggle' and method 'onPasswordToggle'");
        target.mPasswordToggle = Utils.castView(view, R.id.authorization_password_toggle, "field 'mPasswordToggle'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPasswordToggle();
            }
        });
        target.mPhone = Utils.castView(Utils.findRequiredView(source, R.id.authorization_phone, "field 'mPhone'"), R.id.authorization_phone, "field 'mPhone'", EditText.class);
        target.mRegisterArea = Utils.findRequiredView(source, R.id.authorization_register_area, "field 'mRegisterArea'");
        view = Utils.findRequiredView(source, R.id.countDownChronometer, "field 'mChronometer' and method 'onChronometer'");
        target.mChronometer = Utils.castView(view, R.id.countDownChronometer, "field 'mChronometer'", CountDownChronometer.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The phone is read when the click happens, without trimming.
                String phone = target.mPhone.getText().toString();
                if (x1.t1(phone)) {
                    AuthPresenter authPresenter = target.presenter;
                    n2.a.a0.b disposable = authPresenter.mAuthRepository.sendSms(phone)
                            .i(a.b())
                            .m(new SendSmsRequestMapper(authPresenter),
                                    new SendSmsErrorConsumer<>(authPresenter));
                    authPresenter.addDisposable(disposable);
                    // The chronometer stays disabled, so no second SMS is sent until the
                    // fragment's tick listener re-enables it on stop or at zero.
                    v.setEnabled(false);
                    // The code can be requested again after two minutes
                    final long countdownPeriod = 120000L;
                    // The countdown takes an absolute end time: at a clock of 1000 ms, the end is
                    // 121000 ms.
                    target.mChronometer.setTime(System.currentTimeMillis() + countdownPeriod);
                    target.mChronometer.startCountDown();
                } else {
                    target.showTip(target.getString(R.string.login_phone_hint));
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.authorization_submit, "field 'mSubmit' and method 'onSubmit'");
        target.mSubmit = Utils.castView(view, R.id.authorization_submit, "field 'mSubmit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        // Only the field is set here. Clicks on this view are handled by the stream that
        // AuthorizationFragment sets up in onViewCreated.
        target.mGetPassword = Utils.findRequiredView(source, R.id.authorization_get_password, "field 'mGetPassword'");
    }

    @Override
    public void unbind() {
    }
}
