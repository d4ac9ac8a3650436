/*
 * Locks the screen to portrait and reads the page key from the intent, using an empty string when
 * the extra is missing. On first creation it adds an InterstitialAdFragment that carries that key
 * into the content area.
 */
package group.deny.ad.interstitial

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class InterstitialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        var pageKey:String? =intent.getStringExtra("ad_page_key")
        if(pageKey == null){
            pageKey = ""
        }
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            val fragment = InterstitialAdFragment().apply {
                arguments = Bundle().apply { putString("ad_page_key", pageKey) }
            }
            add(android.R.id.content, fragment)
        }.commit()
    }
}
