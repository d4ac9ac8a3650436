/*
 * Shows one of two record lists under a toolbar, chosen by the "recordType" extra that
 * startActivity puts in the intent: 2 shows the reward fragment titled as the expense log, and 3
 * shows the chapter-subscribe fragment for the "bookId" extra. The title choice and the fragment
 * choice in onCreate both read this same extra, with -1 when it is absent.
 */
package dmw.xsdq.app.ui.accountcenter.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.AppBarContainerBinding
import app.BaseActivity
import app.R
import dmw.xsdq.app.ui.accountcenter.record.reward.RewardFragment
import dmw.xsdq.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment

class RecordActivity : BaseActivity() {
    private lateinit var mBinding: AppBarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AppBarContainerBinding.bind(layoutInflater.inflate(R.layout.activity_book_subscribe, null, false))
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Any other type, such as -1 or DEFAULT_RECORD_TYPE 0, leaves the title unchanged and
            // adds no fragment below, so the container stays empty.
            when (intent.getIntExtra("recordType", -1)) {
                3 -> title = getString(R.string.chapter_subscribe_title)
                2 -> title = getString(R.string.title_expense_log)
            }
        }

        supportFragmentManager.beginTransaction()
            .apply {
                when (intent.getIntExtra("recordType", -1)) {
                    2 -> add(R.id.container, RewardFragment())
                    3 -> {
                        val chapterSubscribeFragment = ChapterSubscribeFragment()
                        // The book id is passed on as a String argument under the same "bookId"
                        // key.
                        chapterSubscribeFragment.arguments = Bundle().apply { putString("bookId", intent.getStringExtra("bookId")) }
                        add(R.id.container, chapterSubscribeFragment)
                    }
                }

            }.commit()
    }

    companion object {
        const val DEFAULT_RECORD_TYPE = 0

        /**
         * Opens the record screen of [recordType] (2 the expense log, 3 the chapter subscriptions
         * of the book [bookId]).
         */
        @JvmStatic
        fun startActivity(context: Context, recordType: Int, bookId: String) {
            context.startActivity(
                Intent(context, RecordActivity::class.java)
                    .putExtra("recordType", recordType)
                    .putExtra("bookId", bookId)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts as back, but the call still falls through to super, whose result
            // is returned after the menu item is tracked.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item).apply {
            SensorsDataAutoTrackHelper.trackMenuItem(this@RecordActivity, item)
        }
    }
}
