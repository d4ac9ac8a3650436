/*
 * Exercises the settings screens on Robolectric's paused main looper: the flip-animation picker,
 * the update check, clearing the image cache, the auto-unlock list and the about screen's hidden
 * network tester. Most clicks show a dialog or start work that only appears after idle() or a wait
 * helper has run the queued tasks. The auto-unlock test prepares repository state off the main
 * thread before it builds its screen. Each test ends signed out.
 */
package app.ui.setting

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.TestServer
import app.ui.signOut
import app.ui.screen
import app.ui.signIn
import app.ui.waitForText
import app.ui.waitUntil
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import prefs.ReaderPrefs
import com.evbetor.app.common.config.FlipAnimation

/** The settings, the auto-unlock list, the about screen and the network tester. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The device's database outlives a test: the next one starts signed out. */
    @After
    fun signOutAfter() = signOut()

    /**
     * Runs every task queued on the paused main looper, so a dialog opened by a click exists
     * before ShadowDialog.getLatestDialog reads it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume, so its views are ready to
     * click.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun theFlipPickerSetsTheReadersPageTurn() {
        val screen = settings()
        screen.findViewById<View>(R.id.setting_flip_animation).performClick()
        idle()
        // Picks the translation option in the dialog the previous click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.flip_animation_translation).performClick()
        idle()
        assertEquals("Slide", (screen.findViewById<View>(R.id.setting_flip_value) as android.widget.TextView).text)
        // Checks both the label the screen shows and the preference that the reader reads.
        assertEquals(FlipAnimation.TRANSLATION, ReaderPrefs.getFlipAnimation())
    }

    /** The server's release has a higher version code than the installed 1: its dialog shows. */
    @Test
    fun checkingForUpdatesOffersTheNewerRelease() {
        val screen = settings()
        screen.findViewById<View>(R.id.setting_update).performClick()
        // The check answers later, and the version dialog is found by its fragment tag once it has
        // been added.
        assertTrue(waitUntil { screen.supportFragmentManager.findFragmentByTag("appVersion") != null })
        val dialog = screen.supportFragmentManager.findFragmentByTag("appVersion") as VersionDialogFragment
        assertEquals("1.1.0", dialog.versionInfo!!.versionName)
    }

    @Test
    fun clearingTheImageCacheEmptiesIt() {
        val screen = settings()
        // Puts 2048 bytes into the disk cache folder, so there is something to clear.
        java.io.File(screen.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("a.0").writeBytes(ByteArray(2048))
        screen.findViewById<View>(R.id.setting_clear_image_cache).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitForText(screen, "0KB").toString(), "0KB" in screen(screen))
    }

    /** A book with auto-unlock on (as the unlock sheet leaves it) lists, and its switch turns it off. */
    @Test
    fun aBookWithAutoUnlockListsAndIsTurnedOff() {
        signIn("Ada")
        val books = RepositoryProvider.provideBookRepository()
        // Fetches the book before its auto-unlock flag is set; subscribing on io and blocking
        // keeps the work off the main thread while the test thread waits for it.
        books.getBook(1001, true).subscribeOn(Schedulers.io()).blockingGet()
        // fromAction wraps the plain update call, so it also runs on io and the test blocks until
        // it is done.
        Completable.fromAction { books.updateAutoSubscribe(1001, true) }.subscribeOn(Schedulers.io()).blockingAwait()

        val controller = Robolectric.buildActivity(SubscribeSettingActivity::class.java).setup()
        val list = controller.get()
        waitForText(list, "The Lighthouse Keeper's Daughter")
        // Only book 1001 is turned on, so the list's first row is its row.
        val row = list.findViewById<RecyclerView>(R.id.auto_subscribe_list).getChildAt(0)
        row.findViewById<CompoundButton>(R.id.auto_subscribe_switch).performClick()
        // Reads the repository's current auto-unlock list until it is empty, proving the switch
        // wrote through.
        assertTrue(waitUntil { books.getAutoSubscribe().blockingFirst().isEmpty() })

        // back on the screen, the list is loaded again and shows a book turned on meanwhile
        books.getBook(1002, true).subscribeOn(Schedulers.io()).blockingGet()
        Completable.fromAction { books.updateAutoSubscribe(1002, true) }.subscribeOn(Schedulers.io()).blockingAwait()
        // Pausing and resuming the same activity makes it load its list again, which picks up book
        // 1002.
        controller.pause().resume()
        assertTrue(waitForText(list, "Ashes of the Ninth Kingdom").toString(), "Ashes of the Ninth Kingdom" in screen(list))
    }

    /** Eight taps on the logo open the network tester, whose run checks the app's server. */
    @Test
    fun theAboutLogoOpensTheNetworkTesterWhichChecksTheServer() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(screen(about).toString(), "Version 1.0.0" in screen(about))
        // Eight taps in a row open the tester; a shorter run would start nothing.
        repeat(8) { about.findViewById<View>(R.id.about_logo).performClick() }
        idle()
        // Robolectric records the started intent instead of launching it, so the tester activity
        // is built separately below.
        assertEquals(NetworkTesterActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)

        val tester = Robolectric.buildActivity(NetworkTesterActivity::class.java).setup().get()
        tester.findViewById<View>(R.id.network_tester_start).performClick()
        // Allows a longer wait than the default for the run to print a line that checks 127.0.0.1.
        assertTrue(waitUntil(30) { screen(tester).any { it.contains("[ √ ]127.0.0.1") } })
    }
}
