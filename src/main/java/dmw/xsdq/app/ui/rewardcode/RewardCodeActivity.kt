/*
 * Hosts the reward code screen in the content view; the fragment is added only on first creation,
 * since after recreation the fragment manager restores the one already there.
 */
package dmw.xsdq.app.ui.rewardcode

import android.os.Bundle
import app.BaseActivity

class RewardCodeActivity : BaseActivity() {

    companion object {
        const val TYPE = 0
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, RewardCodeFragment())
                .commit()
        }
    }
}
