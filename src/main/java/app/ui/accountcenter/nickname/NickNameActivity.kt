/*
 * Hosts the nickname editing screen. It inflates a layout, sets the toolbar as the action bar with
 * an up arrow and a title, and puts a NickNameFragment into the container. The home arrow acts as
 * back.
 */
package app.ui.accountcenter.nickname

import android.os.Bundle
import android.view.MenuItem
import app.binding.TopPanelContainerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.BaseActivity
import app.R

class NickNameActivity : BaseActivity() {
    lateinit var mBinding: TopPanelContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TopPanelContainerBinding.bind(
            layoutInflater.inflate(R.layout.activity_nick_name, null, false)
        )
        setContentView(mBinding.rootView)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.change_nickname))
        }
        // After recreation the fragment manager restores the fragment it already holds. Adding a
        // new one only on first creation keeps a second copy out of the container.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, NickNameFragment())
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After going back, the item is still passed to super and tracked, so analytics
            // records the home tap too.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item).also { SensorsDataAutoTrackHelper.trackMenuItem(this, item) }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
