package app.ui.accountcenter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.GalleryProvider
import app.R
import app.TestServer
import app.ui.signOut
import app.ui.MainActivity
import app.ui.accountcenter.nickname.NickNameActivity
import app.ui.screen
import app.ui.signIn
import app.ui.waitForText
import app.ui.waitUntil
import com.evbetor.app.injection.RepositoryProvider
import dmw.xsdq.app.ui.accountcenter.userinfo.UserInfoActivity
import org.junit.Assert.assertEquals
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

/** The Me tab, its entries and hints, the user's profile and the nickname editor, against the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountCenterTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /** The activity an entry of the Me tab starts (implicit routes resolved as the system does). */
    private fun opened(main: MainActivity, id: Int): String {
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(main).nextStartedActivity
        return intent.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    }

    private fun meTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun theMeTabShowsTheUnreadMessageAndEachEntryOpensItsScreen() {
        signIn("Ada")
        val main = meTab()
        waitForText(main, "Ada")
        // the welcome message is unread: the badge's hint (UserNotificationObserver)
        assertTrue(waitUntil { main.findViewById<View>(R.id.account_center_message_hint_dot).visibility == View.VISIBLE })
        assertEquals("1", (main.findViewById<View>(R.id.account_center_message_hint_dot) as android.widget.TextView).text)

        assertEquals("app.ui.setting.FeedbackActivity", opened(main, R.id.account_center_feedback))
        assertEquals("dmw.xsdq.app.ui.rewardcode.RewardCodeActivity", opened(main, R.id.account_center_reward_code))
        assertEquals("dmw.xsdq.app.ui.accountmanager.MyAccountActivity", opened(main, R.id.account_center_account_manager))
        assertEquals("app.ui.message.MessageActivity", opened(main, R.id.account_center_message))
        assertEquals(UserInfoActivity::class.java.name, opened(main, R.id.account_center_header_nick))
    }

    /** Without a discount card (user.discount_info's rate 1) the card is hidden, not an empty box. */
    @Test
    fun aUserWithoutADiscountCardSeesNoCard() {
        signIn("Ada")
        val main = meTab()
        assertTrue(waitUntil { main.findViewById<View>(R.id.account_center_discount_card).visibility == View.GONE })
    }

    /** Share offers the invitation to the system's share sheet. */
    @Test
    fun shareOffersTheInvitationToTheShareSheet() {
        signIn("Ada")
        val main = meTab()
        main.findViewById<View>(R.id.account_center_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val invite = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.share_app_message), invite.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The reward-code entry asks a guest to sign in first. */
    @Test
    fun aGuestIsAskedToSignInBeforeTheRewardCodes() {
        val main = meTab()
        assertEquals("app.ui.authorization.LoginActivity", opened(main, R.id.account_center_reward_code))
    }

    /** The profile shows the account's e-mail (with the rows that go with it) and no VIP. */
    @Test
    fun theProfileShowsTheBoundEmailAndNoVip() {
        val email = signIn("Ada")
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val masked = email.substring(0, 2) + "***" + email.substring(email.indexOf('@'))
        assertTrue(waitForText(info, masked).toString(), masked in screen(info))
        assertTrue("Member" in screen(info))
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.user_info_reset_email_pass_group).visibility)
    }

    /** A photo picked from the gallery is cropped (ImageUCopActivity), uploaded and becomes the avatar. */
    @Test
    fun aPickedPhotoIsCroppedAndUploadedAsTheAvatar() {
        signIn("Ada")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        Robolectric.setupContentProvider(GalleryProvider::class.java, android.provider.MediaStore.AUTHORITY)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        info.findViewById<View>(R.id.user_info_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        shadowOf(info).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(
            android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)))
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadowOf(info).nextStartedActivityForResult
        assertEquals("dmw.xsdq.app.ui.accountcenter.userinfo.ImageUCopActivity", crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(dmw.xsdq.app.ui.accountcenter.userinfo.ImageUCopActivity::class.java, crop.intent).setup().get()
        assertTrue(waitUntil { cropper.isFinishing })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // the server names the uploaded photo; a new account had none
        assertTrue(waitUntil { !RepositoryProvider.coreStore.userInfo?.avatar.isNullOrEmpty() })
    }

    /** A new nickname is taken by the server and becomes the signed-in user's. */
    @Test
    fun theNicknameEditorRenamesTheUser() {
        signIn("Ada")
        val editor = Robolectric.buildActivity(NickNameActivity::class.java).setup().get()
        val field = editor.findViewById<EditText>(R.id.update_nick_submit_edit)
        assertTrue(waitUntil { field.text.toString() == "Ada" })
        field.setText("Ada Lovelace")
        editor.findViewById<View>(R.id.update_nick_submit).performClick()
        assertTrue(waitUntil { RepositoryProvider.coreStore.userInfo?.nick == "Ada Lovelace" })
    }

    /** The operation banner, set after it shows, moves on to its next operation by itself. */
    @Test
    fun theOperationBannerMovesOnByItself() {
        signIn("Ada")
        val main = meTab()
        val banner = main.findViewById<com.evbetor.app.widget.ActOperationBannerView>(R.id.account_act_operation_banner)
        assertTrue(waitUntil { banner.isShown })
        val first = banner.currentPosition
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        assertTrue(banner.currentPosition != first)
    }

    /** A tap on the operation banner (the server's position 19, first "Link your account") opens its link. */
    @Test
    fun theOperationBannerOpensItsLink() {
        signIn("Ada")
        val main = meTab()
        val banner = main.findViewById<com.evbetor.app.widget.ActOperationBannerView>(R.id.account_act_operation_banner)
        // shown, laid out and holding its first item, so the tap lands on it
        assertTrue(waitUntil { banner.isShown && banner.height > 0 && banner.recyclerView.childCount > 0 })
        banner.requestRectangleOnScreen(android.graphics.Rect(0, 0, banner.width, banner.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val r = android.graphics.Rect().also { banner.getGlobalVisibleRect(it) }
        val at = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(
                at, android.os.SystemClock.uptimeMillis(), action, r.exactCenterX(), r.exactCenterY(), 0))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals("app.ui.account.bind.BindActivity", main.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }
}
