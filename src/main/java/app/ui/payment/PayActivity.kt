/*
 * Routes an incoming intent to a discount screen or the payment screen, each added as a fragment
 * over the activity's content view and pushed onto the back stack. handleIntent reads the
 * auto-back flag and source page, then picks the screen from the intent action or from the last
 * path segment of the intent's URI. It runs on first creation and on every new intent. It does not
 * run after recreation, when the fragment manager restores the fragments itself. Activity results
 * go to the tagged payment fragment, and back presses close the activity once only one back stack
 * entry is left.
 */
package app.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import app.BaseActivity
import app.ui.discount.DiscountUserFragment
import app.ui.discount.explain.DiscountExplainFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable

class PayActivity : BaseActivity() {

    /**
     * Passed to the payment fragment as "auto_back"; createIntent always sets it to true.
     */
    private var autoBack = false
    /**
     * With no URI this becomes the "source_page" extra, or "" when that extra is absent. With a
     * URI it changes only if the query carries source_page, so otherwise the earlier value stays.
     */
    private var sourcePage = "other"
    private val disposables6 = CompositeDisposable()


    private fun handleIntent() {
        autoBack = intent.getBooleanExtra("auto_back", false)

        val action = intent.action
        val uri = intent.data

        if (uri == null) {
            sourcePage = intent.getStringExtra("source_page") ?: ""
        } else {
            uri.getQueryParameter("source_page")?.let {
                sourcePage = it
            }
        }

        // No URI counts as "pay". For example, a URI ending in /discount?first=false gives host
        // "discount", so DiscountUserFragment is shown.
        val host = uri?.lastPathSegment ?: "pay"
        if (action == "open.page.DISCOUNT" || host == "discount") {
            // An absent "first" parameter means true. Only values such as "false" or "0" skip the
            // explain screen.
            val showExplain = uri?.getBooleanQueryParameter("first", true) ?: true
            supportFragmentManager.beginTransaction().apply {
                if (showExplain) {
                    add(android.R.id.content, DiscountExplainFragment())
                } else {
                    add(android.R.id.content, DiscountUserFragment())
                }
                addToBackStack(null)
                commit()
            }
        } else if (action == "open.page.PAY" || host == "pay") {
            // Read only from the URI, so intents built by createIntent pass a null source.
            val source = intent.data?.getQueryParameter("source")
            val transaction = supportFragmentManager.beginTransaction()
            val eventId = intent.getStringExtra("event_id")
            val eventType = intent.getStringExtra("event_type")
            val fragment = PaymentFragment().apply {
                arguments = bundleOf(
                    "auto_back" to autoBack,
                    "source" to source,
                    "source_page" to this@PayActivity.sourcePage,
                    "event_id" to eventId,
                    "event_type" to eventType,
                )
            }
            // The tag lets onActivityResult find this fragment. The discount fragments carry no
            // tag and get no forwarded results.
            transaction.add(android.R.id.content, fragment, fragmentTag)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private val fragmentTag: String
        get() = "PaymentFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragments were restored, and adding them again would stack
        // duplicates.
        if (savedInstanceState == null) handleIntent()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIntent reads `intent`, so without this it would route the old intent again; each
        // new intent adds one more fragment on top.
        setIntent(intent)
        handleIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is forwarded when no payment fragment is attached.
        supportFragmentManager.findFragmentByTag(fragmentTag)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    override fun onBackPressed() {
        // A true result consumes the back press.
        if (tryShowExitDialog()) return

        // Popping the last entry would leave an empty activity, so it finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button goes through the same back handling, and the item is then still
            // passed to super and tracked.
            android.R.id.home -> onBackPressed()
        }

        val result = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }

    override fun onDestroy() {
        disposables6.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The payment screen opened to recharge while reading [bookId]; it returns to the caller
         * once paid. [sourcePage] names the screen it was opened from ("reader" when null).
         */
        @JvmStatic
        fun createIntent(context: android.content.Context, bookId: String, sourcePage: String?): Intent =
            Intent(context, PayActivity::class.java)
                .putExtra("auto_back", true)
                .putExtra("book_id", bookId)
                .putExtra("source_page", sourcePage ?: "reader")

    }

}
