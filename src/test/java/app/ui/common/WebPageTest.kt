package app.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.TestServer
import app.navigation.UrlRouter
import app.ui.authorization.LoginActivity
import app.ui.setting.AboutActivity
import app.ui.signIn
import app.ui.signOut
import app.ui.waitUntil
import app.webbridge.JsBridge
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.mViewModel
import com.evbetor.app.injection.RepositoryProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/**
 * The in-app web page (ExternalWebActivity, ActWebActivity and their ExternalWebFragment) as the
 * login screen, About, a banner and the router open it; the page's JS bridge, called as a page's
 * script calls it; the menu sheet and the report dialog.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebPageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun signOutAfter() = signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity [intent] names, started as the system starts it. */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun web(activity: Activity) = activity.findViewById<WebView>(R.id.web_view)

    /** The bridge the page's script reaches as window.AndroidProxy. */
    private fun bridge(activity: Activity) = shadowOf(web(activity)).getJavascriptInterface("AndroidProxy") as JsBridge

    private fun page(path: String) = open(ExternalWebActivity::class.java,
        Intent().putExtra("url", RepositoryProvider.storeConfig.h5Url + path))

    /** The login screen's "Terms of Service" link opens the terms page of the server, in the app. */
    @Test
    fun theLoginTermsLinkOpensTheTermsPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val hint = login.findViewById<TextView>(R.id.login_hint)
        val text = hint.text as Spanned
        val terms = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "Terms of Service" }
        terms.onClick(hint)
        val started = shadowOf(login).nextStartedActivity
        assertEquals(ExternalWebActivity::class.java.name, started.component!!.className)
        val page = open(ExternalWebActivity::class.java, started)
        val url = shadowOf(web(page)).lastLoadedUrl
        assertTrue(url, url.startsWith(System.getProperty("app.server") + "h5/service-terms?user_id="))
        assertTrue(bridge(page).isShareSupport)
    }

    /** A banner's https://h5/ link with titlebar=hide opens the H5 page of the server without its title bar. */
    @Test
    fun aBannersH5LinkOpensItsPageWithoutTitleBar() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UrlRouter.routeUrl(home, "https://h5/invite?titlebar=hide", "banner")
        val page = open(ExternalWebActivity::class.java, shadowOf(home).nextStartedActivity)
        assertEquals(View.GONE, page.findViewById<View>(R.id.topPanel).visibility)
        assertTrue(shadowOf(web(page)).lastLoadedUrl.startsWith(System.getProperty("app.server") + "h5/invite?titlebar=hide"))
    }

    /** About's terms entry opens the terms page in the app. */
    @Test
    fun aboutsTermsOpenInTheApp() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.findViewById<View>(R.id.about_service_terms).performClick()
        val page = open(ExternalWebActivity::class.java, shadowOf(about).nextStartedActivity)
        assertTrue(shadowOf(web(page)).lastLoadedUrl.contains("h5/service-terms"))
    }

    /** ActWebActivity shows an https page in the app, on the same web fragment, with its own toolbar. */
    @Test
    fun theActivityWebScreenShowsAnHttpsPage() {
        val act = Robolectric.buildActivity(ActWebActivity::class.java,
            Intent().putExtra("url", "https://h5.reader.example/v1/events")).setup().get()
        val fragment = act.supportFragmentManager.findFragmentByTag("ExternalWebFragment") as ExternalWebFragment
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.topPanel).visibility)
        assertTrue(shadowOf(web(act)).lastLoadedUrl.startsWith("https://h5.reader.example/v1/events"))
    }

    /** The reader's "Report an error" opens the report page of the chapter read, in the app. */
    @Test
    fun theReadersErrorReportOpensTheChaptersReportPage() {
        signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ReaderActivity.start(host, 1001, 100101)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(waitUntil { runCatching { reader.mViewModel.currentChapterDetail().id }.getOrNull() == 100101 })
        reader.findViewById<View>(R.id.reader_chapter_report).performClick()
        val report = generateSequence { shadowOf(reader).nextStartedActivity }
            .first { it.component?.className == ExternalWebActivity::class.java.name }
        val page = open(ExternalWebActivity::class.java, report)
        val url = shadowOf(web(page)).lastLoadedUrl
        assertTrue(url, url.startsWith(System.getProperty("app.server") + "h5/feedback/chapter-error-add?chapter_id=100101&book_id=1001"))
    }

    /** A web link that is no H5 page leaves for the browser, from the router and from ActWebActivity. */
    @Test
    fun otherWebLinksOpenTheBrowser() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UrlRouter.routeUrl(home, "https://forum.reader.example/", "")
        val view = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals("https://forum.reader.example/", view.dataString)

        val act = Robolectric.buildActivity(ActWebActivity::class.java,
            Intent().putExtra("url", "http://forum.reader.example/rules")).setup().get()
        assertEquals("http://forum.reader.example/rules", shadowOf(act).nextStartedActivity.dataString)
        assertTrue(act.isFinishing)
    }

    /** The page asks who reads it, sets its menu and opens it; its entry calls the page back by name. */
    @Test
    fun thePagesMenuEntryCallsThePageBack() {
        signIn()
        val page = page("events")
        val user = JSONObject(bridge(page).requestUserInfo())
        assertEquals(RepositoryProvider.getUserId(), user.getInt("id"))
        assertEquals(RepositoryProvider.coreStore.token, user.getString("token"))

        bridge(page).setupMenus("""[{"title": "Share", "action": "share", "icon": ""}]""")
        bridge(page).showContextMenu()
        idle()
        val sheet = page.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<MenuDialog>().single()
        val entry = app.ui.Screens.find(sheet.dialog!!.window!!.decorView, "Share")!!
        (entry.parent as View).performClick()
        idle()
        val script = shadowOf(web(page)).lastEvaluatedJavascript
        assertTrue(script, script.contains("callbackHandler") && script.contains("share"))

        // a page that a link led to off the app's host reads no user data and opens no app screen
        shadowOf(web(page)).webViewClient.onPageStarted(web(page), "https://forum.reader.example/", null)
        assertEquals("{}", bridge(page).requestUserInfo())
        assertFalse(bridge(page).openPage("open.page.PAY", "{}"))
    }

    /** The page's calls that leave it: a route, an app screen, sign-in, the share sheet, a toast and close. */
    @Test
    fun thePagesBridgeCallsOpenWhatTheyName() {
        val page = page("invite")
        val bridge = bridge(page)
        assertTrue(bridge.isUriValid("xsdqapp://navigator/lottery"))
        assertFalse(bridge.isUriValid("xsdqapp://navigator/no-such-page"))

        assertTrue(bridge.openPage("open.page.PAY", """{"source": "invite"}"""))
        val pay = shadowOf(page).nextStartedActivity
        assertEquals("open.page.PAY", pay.action)
        assertEquals("invite", pay.getStringExtra("source"))
        assertFalse(bridge.openPage("open.page.NOTHING", "{}"))

        bridge.login()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        bridge.startShare("Invite friends", "Coins for you", "", "https://h5/invite")
        idle()
        val share = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Coins for you", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        bridge.showMessageToast("""{"message": "No video right now"}""")
        idle()
        assertEquals("No video right now", ShadowToast.getTextOfLatestToast())

        bridge.dispatchMetas("""{"jssdk:titlebar:backgroudColor": "sky blue"}""") // no colour: the title bar stays
        idle()

        bridge.close()
        idle()
        assertTrue(page.isFinishing)
    }

    /** The menu's Report opens the report dialog, whose text goes to the server; an empty one is refused and the dialog stays. */
    @Test
    fun theMenusReportSendsTheReport() {
        signIn()
        val page = page("events")
        val fragment = page.supportFragmentManager.fragments.first() as ExternalWebFragment
        fragment.menuDialog.onAction!!(Action.REPORT)
        idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<WebReportDialog>().single()
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<View>(R.id.submit).performClick()
        waitUntil(2) { false } // the server's answer: 400, no description
        assertTrue(dialog.isAdded)
        root.findViewById<EditText>(R.id.report_error_edit_input).setText("The rules page cuts off")
        root.findViewById<View>(R.id.submit).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Thanks for your report" })
        assertFalse(dialog.isAdded)
    }
}
