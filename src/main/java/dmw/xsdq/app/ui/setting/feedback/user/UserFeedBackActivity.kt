/*
 * Hosts the feedback list screen, adding UserFeedBackFragment as the whole content only on a fresh
 * start, so a restored activity keeps the fragment it already has.
 */
package dmw.xsdq.app.ui.setting.feedback.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UserFeedBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, UserFeedBackFragment())
                .commit()
        }
    }
}
