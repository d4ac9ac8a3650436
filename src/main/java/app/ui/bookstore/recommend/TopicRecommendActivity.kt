/*
 * Reads a topic id from the launching link's path and hosts a topic recommendation fragment built
 * with that id, filling the whole content area.
 */
package app.ui.bookstore.recommend

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.BaseActivity
import java.util.regex.Pattern

class TopicRecommendActivity :  BaseActivity() {

    var topicId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            val path = data.path ?: ""
            // Example: a path of "/recommend/42" gives a topicId of 42.
            val matcher = Pattern.compile("/recommend/(\\d+)").matcher(path)
            if (matcher.find()) {
                // A path with no match, or digits too large for an Int, leaves the id at 0.
                topicId = matcher.group(1)?.toIntOrNull() ?: 0
            }
        }
        // After a restore the fragment manager brings back the existing fragment, so adding
        // another would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = a_2.e(supportFragmentManager, supportFragmentManager)
        val fragment = TopicRecommendFragment()
        fragment.arguments = bundleOf("id" to topicId.toString())
        transaction.e(fragment, null, android.R.id.content)
        transaction.h()
    }
}
