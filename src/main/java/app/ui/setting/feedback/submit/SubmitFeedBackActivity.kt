/*
 * Hosts the feedback submission screen: on first creation it copies the reply flag, feed id and
 * feed type extras from the launching intent into a new SubmitFeedBackFragment's arguments and
 * adds it over the window content.
 */
package app.ui.setting.feedback.submit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

/**
 * 功能：意见反馈去提交
 *
 */
class SubmitFeedBackActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring state, since the fragment manager brings back the fragment it
        // already holds and another add would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val isReply = intent.getBooleanExtra("reply", false)
            val feedId = intent.getIntExtra("feed_id", DEFAULT_VALUE)
            val feedType = intent.getIntExtra("feed_type", 1)

            val fragment = SubmitFeedBackFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("reply", isReply)
                    putInt("feed_id", feedId)
                    putInt("feed_type", feedType)
                }
            }
            add(android.R.id.content, fragment)
        }
    }
}
