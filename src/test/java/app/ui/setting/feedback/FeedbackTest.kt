/*
 * Tests the feedback flow against the test server on a paused main looper. Submitting goes through
 * the form fragment's add slot, the photo picker activity (fed by a content provider registered
 * under the media store authority) and a result handed back by hand, since Robolectric starts no
 * activity itself. My-feedback then lists the sent text, and its first row opens the thread. A
 * second test checks that a form with neither text nor image is refused with a toast. screenView
 * searches the visible view tree for the picker's photo and buttons.
 */
package app.ui.setting.feedback

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import app.GalleryProvider
import app.R
import app.TestServer
import app.ui.signOut
import app.ui.screen
import app.ui.setting.feedback.submit.SubmitBoxingActivity
import app.ui.setting.feedback.submit.SubmitFeedBackActivity
import app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackFragment
import app.ui.signIn
import app.ui.waitForText
import app.ui.waitUntil
import dmw.xsdq.app.ui.setting.feedback.detail.FeedBackDetailActivity
import dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackActivity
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
import org.robolectric.shadows.ShadowToast

/** Submitting feedback with a picked photo, my feedback, a feedback's thread and its preview. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedbackTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    @Test
    fun aFeedbackWithAPickedPhotoIsSentListedAndOpensItsThread() {
        signIn("Ada")
        val app = RuntimeEnvironment.getApplication()
        // Granted so that the picker may read images from the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Registers GalleryProvider as the media store, so the picker's queries return its rows,
        // among them photo_1.jpg.
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val submit = Robolectric.buildActivity(SubmitFeedBackActivity::class.java).setup().get()
        // Lets the activity attach its form fragment before fragments.first() reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val form = submit.supportFragmentManager.fragments.first() as SubmitFeedBackFragment

        // the add slot (a tap on it, as its list's item listener hands it on) opens the picker;
        // a photo is picked and comes back as an image
        ItemClickRouter(form, 16).onItemClick(form.adapter, null, form.adapter.data.indexOf(form.adapter.addItem))
        // Robolectric records the started-for-result intent; the picker is then built from that
        // same intent.
        val pick = shadowOf(submit).nextStartedActivityForResult
        assertEquals(SubmitBoxingActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(SubmitBoxingActivity::class.java, pick.intent).setup().get()
        // The photo appears only after the picker has read the provider.
        assertTrue(waitUntil { findPhoto(picker) != null })
        findPhoto(picker)!!.performClick()
        // The OK button shows once a photo is selected.
        waitForText(picker, "OK")
        picker.window.decorView.let { root -> screenView(root, "OK")!!.performClick() }
        // Delivers the picker's result code and intent to the form, as Android would on return.
        shadowOf(submit).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // "1/4" shows one image attached out of the form's limit.
        assertTrue(screen(submit).toString(), "1/4" in screen(submit))

        submit.findViewById<EditText>(R.id.feed_back_edit_input).setText("The reader skips a page")
        submit.findViewById<View>(R.id.feed_back_submit).performClick()
        // The send answers later, so the test waits for the thank-you toast.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Thanks for your feedback" })

        val mine = Robolectric.buildActivity(UserFeedBackActivity::class.java).setup().get()
        waitForText(mine, "The reader skips a page")
        val list = mine.supportFragmentManager.fragments.first() as UserFeedBackFragment
        // Taps the list's first row through the same router the list's item listener uses.
        ItemClickRouter(list, 17).onItemClick(list.adapter, null, 0)
        // The thread opens from the intent my-feedback started, so it receives the feedback's
        // extras.
        val thread = Robolectric.buildActivity(FeedBackDetailActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        assertTrue(waitForText(thread, "The reader skips a page").toString(), "The reader skips a page" in screen(thread))
    }

    /** Without text, the add slot alone is no image: nothing is sent. */
    @Test
    fun aFeedbackWithNeitherTextNorImageIsNotSent() {
        signIn("Bo")
        val submit = Robolectric.buildActivity(SubmitFeedBackActivity::class.java).setup().get()
        submit.findViewById<View>(R.id.feed_back_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The add slot doesn't count as an image, so an empty form gets this toast and nothing is
        // sent.
        assertEquals("Please describe the problem", ShadowToast.getTextOfLatestToast())
    }

    private fun findPhoto(activity: Activity): View? =
        activity.window.decorView.let { screenView(it, "photo_1.jpg") }

    /** The shown view whose text or content description is [key]. */
    private fun screenView(view: View, key: String): View? {
        // Depth-first search that returns the first match: a hidden view hides its whole subtree,
        // a content description must equal the key and a text need only start with it, so "OK"
        // also matches a longer label that begins with it.
        if (view.visibility != View.VISIBLE) return null
        if (key == view.contentDescription?.toString()) return view
        if (view is android.widget.TextView && view.text.toString().startsWith(key)) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) screenView(view.getChildAt(i), key)?.let { return it }
        return null
    }
}
