/*
 * Shows a CouponListFragment in the window's content, created with the int argument "type" set to
 * 1.
 */
package app.ui.coupon

import android.os.Bundle
import app.BaseActivity

class CouponActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentManager = supportFragmentManager

        // Added only on first creation, since after recreation the restored fragment is already
        // attached.
        if (savedInstanceState == null) fragmentManager.beginTransaction().apply {
            val fragment = CouponListFragment().also { fragment ->
                fragment.arguments = Bundle().also { it.putInt("type", 1) }
            }
            add(android.R.id.content, fragment, null)
            commit()
        }
    }

}
