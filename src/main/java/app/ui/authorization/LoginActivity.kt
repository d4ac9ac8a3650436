/*
 * Login screen that puts the toolbar in place as the action bar, with an up arrow, and adds a
 * SocialSignInFragment into R.id.container. Tapping the up arrow acts as a back press. Every
 * selected menu item is reported through SensorsDataAutoTrackHelper, and the result of the
 * superclass handling is returned unchanged.
 */
package app.ui.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.BaseActivity
import app.R

class LoginActivity : BaseActivity() {

    companion object {
        /** Opens the login screen from [context]. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_act)

        setSupportActionBar(findViewById(R.id.toolbar))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.container, SocialSignInFragment(), SocialSignInFragment::class.java.name)
        ft.commit()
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
