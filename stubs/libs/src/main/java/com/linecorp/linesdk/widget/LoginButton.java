/* Stand-in for the LINE SDK's LoginButton widget (not served; LINE sign-in is a host that can't run
   here): a button whose tap (i, the handler its click listener calls) asks LINE to sign in. Nothing
   here answers LINE's login action, so the tap starts nothing when no app takes it. */
package com.linecorp.linesdk.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

public class LoginButton extends TextView {
    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tap on [button]: opens LINE's sign-in (no channel is set on the button here). */
    public static void i(LoginButton button, View view) {
        Context context = button.getContext();
        try {
            context.startActivity(LineLoginApi.getLoginIntent(context, "",
                    new LineAuthenticationParams.Builder().build()));
        } catch (ActivityNotFoundException e) {
            // No LINE sign-in here; the tap does nothing.
        }
    }
}
