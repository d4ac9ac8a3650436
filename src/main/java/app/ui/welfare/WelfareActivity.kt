/*
 * Hosts the welfare screen by placing a single WelfareFragment in the window's content view.
 */
package app.ui.welfare

import android.os.Bundle
import app.BaseActivity
import app.R

class WelfareActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welfare)
        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, WelfareFragment())
                    .commit()
        }
    }
}
