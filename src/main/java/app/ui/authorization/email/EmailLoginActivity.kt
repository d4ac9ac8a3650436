/*
 * Hosts the email login fragment in the activity's content view and sends the back key into it.
 * onCreate builds a fresh fragment whose arguments depend on the intent's "key" extra, but reuses
 * a fragment the manager already restored instead of adding a second one.
 */
package app.ui.authorization.email

import android.os.Bundle
import app.BaseActivity

class EmailLoginActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var fragment: EmailLoginFragment

    /**
     * While the fragment is shown, back runs whichever negative callback its state holds at that
     * moment, so back steps within the flow instead of closing the activity.
     */
    override fun onBackPressed() {
        if (!fragment.isHidden) {
            fragment.mAllState.callbacks.negative.run()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment =
            when (intent.getStringExtra("key")) {
                "login_with_email" -> {
                    EmailLoginFragment().also {
                        val bundle = Bundle()
                        bundle.putString("email", intent.getStringExtra("email") ?: "")
                        bundle.putString("key", "login_with_email")
                        it.arguments = bundle
                    }
                }
                else -> {
                    EmailLoginFragment().also {
                        val bundle = Bundle()
                        bundle.putString("email", "")
                        bundle.putString("key", "login_no_email")
                        it.arguments = bundle
                    }
                }
            }
        // After recreation the manager already holds the earlier fragment; the one built above is
        // then dropped and the restored one keeps its own arguments and state.
        val restored = supportFragmentManager.findFragmentById(android.R.id.content) as? EmailLoginFragment
        if (restored != null) {
            fragment = restored
        } else {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .commit()
        }
    }
}
