/*
 * Shows MyAccountFragment as the whole content area, with no layout of its own, placing a new
 * instance in android.R.id.content on every onCreate.
 */
package dmw.xsdq.app.ui.accountmanager

import android.os.Bundle
import androidx.fragment.app.commit
import app.BaseActivity

class MyAccountActivity:BaseActivity() {
    companion object{
        const val DEFAULT_FLAG=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        fragmentManager.commit {
            replace(android.R.id.content,MyAccountFragment())
        }
    }
}
