package app.ui.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.BaseActivity
import app.R

/**
 * The feedback hub: send a new feedback or read the user's earlier ones. Both entries send a
 * signed-out user to login first ([SettingClickListener]).
 */
class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_act)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.feedback_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        findViewById<View>(R.id.feedback_entry_list).setOnClickListener(SettingClickListener(this, 0))
        findViewById<View>(R.id.feedback_entry_submit).setOnClickListener(SettingClickListener(this, 1))
    }
}
