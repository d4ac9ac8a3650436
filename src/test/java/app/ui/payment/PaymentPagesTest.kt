package app.ui.payment

import android.content.Intent
import app.TestServer
import app.ui.MainActivity
import app.ui.Screens
import app.ui.signIn
import app.ui.signOut
import app.ui.texts
import app.ui.payment.log.PaymentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evbetor.app.injection.RepositoryProvider
import group.deny.platform_google.payment.GoogleIabClient
import io.reactivex.schedulers.Schedulers
import order.OrderRequests
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The top-up page and the purchase log, against the server in stubs/. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentPagesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** Signed out, and no pop-up recorded as shown (the discount pages show theirs), as later tests of this JVM expect. */
    @After
    fun signOutAfter() {
        signOut()
        io.reactivex.Completable.fromAction {
            com.elritix.data.useraction.UserActionClearer(RepositoryProvider.userActionStore).clearShowTimes(true)
        }.subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** Buying makes an order on the server; the store answers unpaid, and the log lists the order. */
    @Test
    fun aProductBoughtOnTheTopUpPageIsOrderedAndListedUnpaidWithItsPrice() {
        signIn()
        app.TestDevice.online()
        val pay = Robolectric.buildActivity(PayActivity::class.java, Intent("open.page.PAY").putExtra("source_page", "reader")).setup().get()
        val shown = Screens.waitFor({ pay.window.decorView }) { "100 Coins" in it }
        assertTrue(shown.toString(), "Google Play" in shown && "Card" in shown)

        Screens.tap(pay.window.decorView, "100 Coins")
        Screens.waitFor({ ShadowDialog.getLatestDialog()?.window?.decorView ?: pay.window.decorView }) {
            "Purchase failed" in it
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // the purchase's start is reported with the page the top-up was opened from
        assertTrue(app.ui.waitUntil { com.telrezo.app.analytics.SensorsAnalytics.sensorsApi!!.flush()
            "\"source_page\":\"reader\"" in java.net.URL(System.getProperty("app.server") + "v1/sa").readText() })

        val log = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        val rows = Screens.waitFor({ log.window.decorView }) { texts -> texts.any { "0.99" in it } }
        assertTrue(rows.toString(), rows.any { "0.99" in it })
        assertFalse(rows.toString(), rows.any { "1970" in it })
    }

    /** A card channel has no store here: its order waits to be paid, shown with its price. */
    @Test
    fun anOrderOnAChannelWithoutAStoreShowsThePendingOrderPrompt() {
        signIn()
        val pay = Robolectric.buildActivity(PayActivity::class.java, Intent("open.page.PAY")).setup().get()
        Screens.waitFor({ pay.window.decorView }) { "Card" in it }
        Screens.tap(pay.window.decorView, "Card")
        Screens.waitFor({ pay.window.decorView }) { "500 Coins" in it }
        Screens.tap(pay.window.decorView, "500 Coins")

        val prompt = Screens.waitFor({
            (pay.supportFragmentManager.fragments.first().childFragmentManager
                .findFragmentByTag("PendingOrderFragment") as? PendingOrderFragment)?.view ?: pay.window.decorView
        }) { "US$4.99" in it }
        assertTrue(prompt.toString(), "US$4.99" in prompt && "500" in prompt && "50" in prompt)
    }

    /**
     * A purchase the store still holds (the store's answer set by this test's own call; billing never
     * pays by itself) is delivered from the home screen: its order is verified and the coins land.
     */
    @Test
    fun anUnfinishedPurchaseIsRestoredAndDeliveredFromTheHomeScreen() {
        app.ui.signIn()
        val purchases = RepositoryProvider.providePurchaseRepository()
        OrderRequests.createOrder(purchases, "coins_100", "googleplay", 0, null, "", "", null, null)
            .subscribeOn(Schedulers.io()).blockingGet()
        TestServer.payPurchase("restored-token", "coins_100")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val client = main.viewModel.paymentClients["googleplay"] as GoogleIabClient
        val held = Purchase("""{"orderId":"GPA.1","packageName":"com.evbetor.app","productId":"coins_100",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"restored-token"}""", "")
        client.purchaseHelper.onPurchasesRestored(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(held))

        val api = RepositoryProvider.coreStore.network.api
        assertTrue(app.ui.waitUntil { api.getBalance().subscribeOn(Schedulers.io()).blockingGet().balance == 100 })
    }

    /** The discount card intro (/discount?first=true) shows the card's privileges and its rules from the server. */
    @Test
    fun theDiscountCardIntroShowsItsPrivilegesAndRules() {
        app.ui.signIn()
        val link = android.net.Uri.parse("xsdqapp://navigator/discount?first=true")
        val intro = Robolectric.buildActivity(PayActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val shown = Screens.waitFor({ intro.window.decorView }) { "All chapters" in it }
        assertTrue(shown.toString(), "No ads" in shown && "2 privileges" in shown
            && "Read every paid chapter while your Premium lasts" in shown)
    }

    /** The discount member page (/discount?first=false) opens its rules and its savings detail (ProductDetailDialog). */
    @Test
    fun theDiscountMemberPageOpensItsRulesAndSavingsDetail() {
        app.ui.signIn()
        val link = android.net.Uri.parse("xsdqapp://navigator/discount?first=false")
        val page = Robolectric.buildActivity(PayActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        Screens.waitFor({ page.window.decorView }) { "Rules" in it }
        Screens.tap(page.window.decorView, "Rules")
        val rulesDialog = ShadowDialog.getLatestDialog()
        val rules = texts(rulesDialog.window!!.decorView)
        assertTrue(rules.toString(), "Read every paid chapter while your Premium lasts" in rules)

        assertTrue(app.ui.waitUntil { page.findViewById<android.view.View>(app.R.id.discount_user_card_save_total).performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() !== rulesDialog }) // the detail needs the savings' answer
        val detail = Screens.waitFor({ ShadowDialog.getLatestDialog().window!!.decorView }) { "Savings detail" in it }
        assertTrue(detail.toString(), detail.any { it.endsWith("chapters unlocked") })
    }

    /**
     * Buys 100 Coins on [pay], which the store reports paid (this test's own calls: the store's
     * answer and the payment); the recharge-success dialog's texts once it shows.
     */
    private fun paidTopUp(pay: PayActivity): List<String> {
        Screens.waitFor({ pay.window.decorView }) { "100 Coins" in it }
        Screens.tap(pay.window.decorView, "100 Coins")
        Screens.waitFor({ ShadowDialog.getLatestDialog()?.window?.decorView ?: pay.window.decorView }) { "Purchase failed" in it }

        val page = pay.supportFragmentManager.findFragmentByTag("PaymentFragment")!!
        val clients = PaymentFragment::class.java.getDeclaredField("paymentClients\$delegate")
            .apply { isAccessible = true }.get(page) as Lazy<*>
        val client = (clients.value as Map<*, *>)["googleplay"] as GoogleIabClient
        val token = "paid-token-${System.nanoTime()}"
        TestServer.payPurchase(token, "coins_100")
        val paid = Purchase("""{"orderId":"GPA.2","packageName":"com.evbetor.app","productId":"coins_100",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"$token"}""", "")
        client.purchaseHelper.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(paid))

        return Screens.waitFor({ ShadowDialog.getLatestDialog().window!!.decorView }) { "Top-up successful" in it }
    }

    /** A purchase on the top-up page that the store reports paid is completed on the server and shows the recharge-success dialog. */
    @Test
    fun aPaidTopUpShowsTheRechargeSuccessDialog() {
        app.ui.signIn()
        val pay = Robolectric.buildActivity(PayActivity::class.java, Intent("open.page.PAY")).setup().get()
        val shown = paidTopUp(pay)
        assertTrue(shown.toString(), "Top-up successful" in shown)
        val api = RepositoryProvider.coreStore.network.api
        assertTrue(api.getBalance().subscribeOn(Schedulers.io()).blockingGet().balance == 100)
    }

    /** Opened from the reader (it goes back by itself), the page stays for the success dialog until the dialog is closed. */
    @Test
    fun aPaidTopUpFromTheReaderKeepsItsPageForTheSuccessDialog() {
        app.ui.signIn()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val pay = Robolectric.buildActivity(PayActivity::class.java, PayActivity.createIntent(context, "1001", "reader")).setup().get()
        val shown = paidTopUp(pay)
        assertTrue(shown.toString(), "Top-up successful" in shown && !pay.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.R.id.dialog_recharge_button_positive).performClick()
        assertTrue(pay.isFinishing)
    }
}
