/*
 * Hosts the activity-center list screen. onCreate inflates a toolbar-and-container layout, makes
 * its toolbar the action bar with an up arrow and a page title, then commits a new
 * ActCenterFragment into the container. Each menu selection goes through the default handling
 * first and is then reported to the analytics helper.
 */
package app.ui.actcenter

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R
import app.binding.ContainerToolbarBinding2

class ActCenterActivity : AppCompatActivity() {
    private lateinit var mBinding: ContainerToolbarBinding2

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ContainerToolbarBinding2.bind(
            layoutInflater.inflate(
                R.layout.xsdq_act_activity,
                null,
                false
            )
        )
        setContentView(mBinding.rootLayout)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.act_center_page_title)
        }
        // This runs on every onCreate, including recreation, so any fragment restored into the
        // container is swapped for a new instance.
        supportFragmentManager.commit {
            replace(R.id.container, ActCenterFragment())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }
}
