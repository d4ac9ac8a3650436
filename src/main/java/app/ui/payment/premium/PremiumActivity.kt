package app.ui.payment.premium

import android.os.Bundle
import androidx.fragment.app.commit
import app.BaseActivity
import app.R

class PremiumActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        if (savedInstanceState == null) supportFragmentManager.commit {
            // The list goes into the window's root content view, not into a view inside
            // activity_premium. A recreated activity keeps its restored list.
            add(android.R.id.content, PremiumListFragment())
        }
    }
}
