package app.ui.authorization

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.R
import app.TestServer
import app.ui.authorization.email.EmailLoginActivity
import app.ui.signIn
import app.ui.signOut
import app.ui.waitUntil
import app.view.CommonHintDialog
import com.evbetor.app.injection.RepositoryProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dmw.xsdq.app.wxapi.WXEntryActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** The login screen, its stand-in providers, WeChat's and LINE's results, the login history and a session's end. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Facebook, Google, LINE and WeChat end in their stand-ins' cancel or failure: the screen stays, no one is signed in. */
    @Test
    fun theSocialProvidersEndWithoutASignIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val before = RepositoryProvider.userId()
        for (id in intArrayOf(R.id.login_facebook_view, R.id.login_google_view, R.id.login_line, R.id.login_wechat)) {
            login.findViewById<View>(id).performClick()
            waitUntil(3) { false }
        }
        assertFalse(login.isFinishing)
        assertEquals(before, RepositoryProvider.userId())
        assertEquals(login.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast())
    }

    /** WeChat's answer reaches the login screen through WXEntryActivity and signs in at the server. */
    @Test
    fun weChatsAuthorizationCodeSignsIn() {
        signOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-${System.nanoTime()}" })
        assertTrue(waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(waitUntil { RepositoryProvider.coreStore.userInfo?.nick?.startsWith("Wechat reader") == true })
    }

    /** A LINE access token signs in at the server (SocialLoginViewModel.doLineLogin). */
    @Test
    fun aLineTokenSignsIn() {
        signOut()
        val viewModel = SocialLoginViewModel(RepositoryProvider.provideAuthRepository())
        viewModel.doLineLogin("line-token-${System.nanoTime()}")
        assertTrue(waitUntil { RepositoryProvider.coreStore.userInfo?.nick?.startsWith("Line reader") == true })
    }

    /** The quick-login dialog gives its buttons back after a provider fails. */
    @Test
    fun theQuickLoginDialogRecoversFromAFailedSignIn() {
        val host = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = CommonHintDialog()
        dialog.show(host.supportFragmentManager, "login")
        idle()
        val root = dialog.requireView()
        root.findViewById<View>(R.id.login_google).performClick()
        assertTrue(waitUntil { root.findViewById<View>(R.id.login_facebook).isEnabled
            && root.findViewById<View>(R.id.login_google_group).visibility == View.VISIBLE })
    }

    /** A new address is mailed a code; the code step goes on only once all six of its digits are typed. */
    @Test
    fun theCodeStepWaitsForTheWholeMailedCode() {
        val page = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get().fragment
        idle()
        val email = "new${System.nanoTime()}@example.com"
        page.getEmailEdit().setText(email)
        page.getActionButton().performClick()
        assertTrue(waitUntil { page.mAllState.step == 3 && TestServer.server.lastEmailCode(email) != null })
        val code = TestServer.lastEmailCode(email)
        page.getCodeEdit().codeEdit.setText(code.take(3))
        assertFalse(page.getActionButton().isEnabled)
        page.getCodeEdit().codeEdit.setText(code.drop(3))
        assertTrue(page.getActionButton().isEnabled)
    }

    /** A tap on an account of the login history goes to its e-mail sign-in with the address filled in, whose password signs in. */
    @Test
    fun anAccountOfTheHistorySignsInAgainByEmail() {
        val email = signIn("Ada")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_history).performClick()
        idle()
        val dialog = login.supportFragmentManager.fragments.first().childFragmentManager
            .findFragmentByTag(LoginHistoryDialog::class.java.name) as LoginHistoryDialog
        assertTrue(waitUntil { dialog.mAdapter.data.any { it.email == email } })
        val row = dialog.mAdapter.data.indexOfFirst { it.email == email }
        dialog.mAdapter.onItemClickListener!!.onItemClick(dialog.mAdapter, null, row)
        idle()
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EmailLoginActivity::class.java.name, started.component!!.className)
        assertEquals(email, started.getStringExtra("email"))
        assertEquals("login_with_email", started.getStringExtra("key"))
        signOut()
        val emailLogin = Robolectric.buildActivity(EmailLoginActivity::class.java, started).setup().get()
        emailLogin.findViewById<android.widget.EditText>(R.id.frag_email_pw_edit).setText("secret1")
        app.ui.Screens.tap(emailLogin.window.decorView, "Sign in")
        assertTrue(waitUntil { emailLogin.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(emailLogin).resultCode)
        assertTrue(waitUntil { RepositoryProvider.userId() > 0 })
    }

    /** A token the server no longer knows (5003) signs the user out and asks to sign in again. */
    @Test
    fun anEndedSessionSignsOutAndAsksToSignInAgain() {
        signIn("Ada")
        // the session the server ended elsewhere: the stored user's token is one it no longer knows
        val users = RepositoryProvider.coreStore.database.appDatabase.userDao()
        io.reactivex.Completable.fromAction { users.updateUser(users.currentUser()!!.copy(token = "ended-session")) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        waitUntil(2) { false }
        runCatching { RepositoryProvider.provideUserRepository().getUserInfo().subscribeOn(Schedulers.io()).blockingGet() }
        assertTrue(waitUntil { RepositoryProvider.userId() == 0 })
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(LoginExpiredAlertActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
