/*
 * Hosts the email account flow: it reads an action string from intent extras or from a link,
 * builds an EmailBindFragment whose TYPE argument repeats that action, and adds it over the
 * content view. Any unrecognised or empty action finishes the activity before anything is added.
 */
package app.ui.account.email

import android.os.Bundle
import androidx.fragment.app.commit
import app.BaseActivity
import java.util.regex.Pattern

class EmailBindActivity : BaseActivity() {
    lateinit var action: String
    lateinit var fragment: EmailBindFragment
    /**
     * Stays null when neither the TYPE_EMAIL extra nor the email query parameter is present; only
     * the retrieve_pass branch passes it on to the fragment.
     */
    var email: String? = null

    /** While the fragment is shown, its current state handles back. */
    override fun onBackPressed() {
        if (fragment.isHidden) {
            super.onBackPressed()
        } else {
            (fragment.mAllState.current().backAction as Runnable).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri == null) {
            action = intent.getStringExtra("TYPE") ?: ""
            email = intent.getStringExtra("TYPE_EMAIL")
        } else {
            // Links carry the action in the path and the address as a query parameter.
            val regex = "/mail/action(\\w+)"
            val pattern = Pattern.compile(regex)
            email = uri.getQueryParameter("email")
            val matcher = pattern.matcher(uri.toString())
            // The regex runs over the whole URI string and takes the first match; for a link
            // ending in /mail/actionbind_email?email=a the group is bind_email, since \w covers
            // the underscore and stops at the question mark.
            action = if (matcher.find()) matcher.group(1) else ""
        }

        fragment = when (action) {
            "change_pass" -> {
                val f = EmailBindFragment()
                val b = Bundle()
                b.putString("TYPE", "change_pass")
                f.arguments = b
                f
            }
            "change_email" -> {
                val f = EmailBindFragment()
                val b = Bundle()
                b.putString("TYPE", "change_email")
                f.arguments = b
                f
            }
            "bind_email" -> {
                val f = EmailBindFragment()
                val b = Bundle()
                b.putString("TYPE", "bind_email")
                f.arguments = b
                f
            }
            "retrieve_pass" -> {
                val f = EmailBindFragment()
                val b = Bundle()
                b.putString("TYPE", "retrieve_pass")
                b.putString("TYPE_EMAIL", email)
                f.arguments = b
                f
            }
            else -> {
                finish()
                return
            }
        }
        supportFragmentManager.commit {
            add(android.R.id.content, fragment, "EmailBindFragment")
        }
    }

    companion object {
        const val NO_ACTION = 0
    }
}
