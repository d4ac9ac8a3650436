/*
 * Glide listener for the splash advert image that shows the skip chronometer only after the image
 * has loaded.
 */
package dmw.xsdq.app.ui.splash

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SplashImageRequestListener(private val activity: SplashActivity) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        activity.mBinding.chronometer.visibility = View.VISIBLE
        // Returning false lets Glide still deliver the drawable to the target view.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A failed load leaves the chronometer as it is; false keeps Glide's default failure
        // handling.
        return false
    }
}
