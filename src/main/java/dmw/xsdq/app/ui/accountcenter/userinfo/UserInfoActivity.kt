/*
 * Hosts the user info screen: it sets a toolbar as the action bar with an up arrow and page title,
 * and places a UserInfoFragment in the container. Up presses go back, and each menu selection is
 * reported to analytics.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.binding.ToolbarContainerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.BaseActivity
import app.R

class UserInfoActivity : BaseActivity() {
    lateinit var mBinding: ToolbarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ToolbarContainerBinding.bind(layoutInflater.inflate(R.layout.activity_user_info, null, false))
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.user_info_page_title)
        }

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so replacing again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, UserInfoFragment())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item).also { SensorsDataAutoTrackHelper.trackMenuItem(this, item) }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
