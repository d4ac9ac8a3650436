package app.ui.boutique

import android.os.Bundle
import app.BaseActivity

/** The boutique list (route /boutique): [BoutiqueFragment], with its own toolbar, fills the screen. */
class BoutiqueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, BoutiqueFragment()).commit()
        }
    }
}
