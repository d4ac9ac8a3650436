package app.ui.booktopic.booktopiclist

import android.os.Bundle
import com.evbetor.app.ui.booktopic.booktopiclist.TopicFragment
import app.BaseActivity
import app.ui.booktopic.BookTopicFragment
import java.util.regex.Pattern

class TopicListActivity : BaseActivity() {

    var topicId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deep links carry the topic id in the path, e.g. /topic/123.
        intent.data?.apply {
            // find() matches anywhere in the path, so "/x/topic/42/y" also yields 42.
            val matcher = Pattern.compile("/topic/(\\d+)").matcher(path.orEmpty())
            if (matcher.find()) {
                // toIntOrNull() yields null for digit runs beyond the Int range, such as
                // "/topic/99999999999".
                topicId = matcher.group(1)?.toIntOrNull()
            }
        }

        val fragmentManager = supportFragmentManager
        val transaction =
            androidx.privacysandbox.ads.adservices.java.internal.a_2.e(fragmentManager, fragmentManager)
        // A deep-link id takes precedence over the "ID" extra; with neither present the id is 0,
        // which stands for no one topic: the list of all topics.
        val id = topicId ?: intent.getIntExtra("ID", 0)
        val fragment = if (id == 0) BookTopicFragment() else
            TopicFragment().apply { arguments = Bundle().apply { putInt("id", id) } }
        transaction.e(fragment, null, android.R.id.content)
        transaction.h()
    }

}
