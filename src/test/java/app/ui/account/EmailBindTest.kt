/*
 * Drives EmailBindFragment through the steps of each flow that the TYPE extra picks. A step is
 * read from mAllState.state, fields are filled through the view binding, and a click on the action
 * layout advances. Codes come from the test server's record of the last code mailed to an address.
 * Each flow is judged by whether the new credentials sign in or the stored user's e-mail changes.
 * The looper is paused, so every wait idles it through waitUntil.
 */
package app.ui.account

import android.content.Intent
import app.TestServer
import app.ui.account.email.EmailBindActivity
import app.ui.account.email.EmailBindFragment
import app.ui.signIn
import app.ui.signOut
import app.ui.waitUntil
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** The e-mail screens (EmailBindActivity) step by step against the server, codes read from its "mails". */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailBindTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    private val auth get() = RepositoryProvider.provideAuthRepository()

    /**
     * TYPE picks the flow and TYPE_EMAIL, when given, the address it starts from; returns the
     * fragment of the set-up activity.
     */
    private fun open(type: String, email: String? = null): EmailBindFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmailBindActivity::class.java).putExtra("TYPE", type)
        if (email != null) intent.putExtra("TYPE_EMAIL", email)
        return Robolectric.buildActivity(EmailBindActivity::class.java, intent).setup().get().fragment
    }

    /**
     * Submits the current step, as a tap on the button does.
     */
    private fun EmailBindFragment.next() = binding!!.actionLayout.performClick()

    /** Waits for the code the server sent to [email], types it in and goes on. */
    private fun EmailBindFragment.typeCodeOf(email: String, step: Int) {
        // the code is read once the server has mailed it (the step shows while the request runs)
        assertTrue(waitUntil { mAllState.state == step && TestServer.server.lastEmailCode(email) != null })
        binding!!.codeEdit.codeEdit.setText(TestServer.lastEmailCode(email))
        next()
    }

    private fun EmailBindFragment.setPassword(password: String) {
        // Step 4 is the password step in every flow here; both fields get the same password before
        // it is submitted.
        assertTrue(waitUntil { mAllState.state == 4 })
        binding!!.setPasswordEdit.setText(password)
        binding!!.setPasswordEditAgain.setText(password)
        next()
    }

    /**
     * True when emailLogin succeeds with these credentials; any error gives false, so waitUntil
     * keeps retrying until the server has taken the new password.
     */
    private fun signsIn(email: String, password: String) =
        runCatching { auth.emailLogin(email, password).subscribeOn(Schedulers.io()).blockingGet() }.isSuccess

    @Test
    fun aForgottenPasswordIsSetAgainWithTheMailedCode() {
        val email = signIn("Ada")
        val screen = open("retrieve_pass", email)
        // Both password flows wait for the mailed code at step 11, then go on to the password step
        // 4.
        screen.typeCodeOf(email, 11)
        screen.setPassword("newpass1")
        assertTrue(waitUntil { signsIn(email, "newpass1") })
    }

    @Test
    fun theSignedInUsersPasswordIsChanged() {
        val email = signIn("Ada")
        val screen = open("change_pass")
        screen.typeCodeOf(email, 11)
        screen.setPassword("changed1")
        assertTrue(waitUntil { signsIn(email, "changed1") })
    }

    @Test
    fun theEmailIsChangedAfterThePasswordAndTheNewAddressesCode() {
        signIn("Ada")
        val screen = open("change_email")
        // The step the screen opens on is kept, so the test can show that a wrong password leaves
        // it there.
        val passwordStep = screen.mAllState.state
        screen.binding!!.passwordEdit.setText("wrongpass")
        screen.next()
        assertTrue(waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.endsWith("The password is wrong") == true })
        assertEquals(passwordStep, screen.mAllState.state)
        screen.binding!!.passwordEdit.setText("secret1")
        screen.next()
        // The right password moves on to step 2, where the new address is typed.
        assertTrue(waitUntil { screen.mAllState.state == 2 })
        val newEmail = "ada.new${System.nanoTime()}@example.com"
        screen.binding!!.emailEdit.setText(newEmail)
        screen.next()
        // The code goes to the new address at step 3; the stored user then carries that address.
        screen.typeCodeOf(newEmail, 3)
        assertTrue(waitUntil { RepositoryProvider.coreStore.userInfo?.email == newEmail })
    }

    @Test
    fun anAccountWithoutEmailBindsOneWithAPassword() {
        signOut()
        // A new account from loginWithWechat, made after signing out, is the one the e-mail is
        // bound to.
        val user = auth.loginWithWechat(0, "wx-bind-${System.nanoTime()}").subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(waitUntil { RepositoryProvider.userId() == user.uid })
        val screen = open("bind_email")
        val email = "bound${System.nanoTime()}@example.com"
        screen.binding!!.emailEdit.setText(email)
        screen.next()
        screen.typeCodeOf(email, 3)
        screen.setPassword("bindpw1")
        assertTrue(waitUntil { signsIn(email, "bindpw1") })
        // Binding is checked both ways: the new e-mail and password sign in, and the locally
        // stored user reports the address.
        assertTrue(waitUntil { RepositoryProvider.coreStore.userInfo?.email == email })
        assertEquals(email, RepositoryProvider.coreStore.userInfo?.email)
    }
}
