/*
 * Populates a SocialSignInFragment's view fields from an inflated layout, passing c each resource
 * id and a field label. The Facebook and Google entries each fill a container, a text field and an
 * image field. Only the hint and latest-login entries also go through c.a with TextView.class. No
 * reference to the fragment is kept, so these fields are not cleared from here.
 */
package dmw.xsdq.app.ui.authorization;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class SocialSignInFragment_ViewBinding implements Unbinder {

    public SocialSignInFragment_ViewBinding(SocialSignInFragment fragment, View view) {
        // Only checks that the view is present; the result is not kept.
        c.b(view, R.id.login_facebook, "field 'mFacebook'");
        fragment.mFacebookView = c.b(view, R.id.login_facebook_view, "field 'mFacebookView'");
        fragment.mFacebookText = c.b(view, R.id.login_facebook_text, "field 'mFacebookText'");
        fragment.mFacebookImg = c.b(view, R.id.login_facebook_img, "field 'mFacebookImg'");
        fragment.mTwitter = c.b(view, R.id.login_twitter, "field 'mTwitter'");
        fragment.mLine = c.b(view, R.id.login_line, "field 'mLine'");
        fragment.mGoogle = c.b(view, R.id.login_google, "field 'mGoogle'");
        fragment.mGoogleView = c.b(view, R.id.login_google_view, "field 'mGoogleView'");
        fragment.mGoogleText = c.b(view, R.id.login_google_text, "field 'mGoogleText'");
        fragment.mGoogleImg = c.b(view, R.id.login_google_img, "field 'mGoogleImg'");
        fragment.mWechat = c.b(view, R.id.login_wechat, "field 'mWechat'");
        fragment.mEmail = c.b(view, R.id.login_email, "field 'mEmail'");
        // These two fields go through c.a with TextView.class; the fields above take c.b's result
        // as it is.
        fragment.mHint = c.a(c.b(view, R.id.login_hint, "field 'mHint'"), R.id.login_hint, "field 'mHint'", TextView.class);
        fragment.mLatestLogin = c.a(c.b(view, R.id.login_history, "field 'mLatestLogin'"), R.id.login_history, "field 'mLatestLogin'", TextView.class);
    }

    /**
     * No target is stored, so there is nothing to clear, and repeated calls never throw.
     */
    @Override
    public void unbind() {
    }
}
