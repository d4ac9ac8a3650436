package cutout

import android.os.Build
import android.view.WindowManager

/** Lets a full-screen window draw into the display cutout (notch) area on API 28 and above. */
object CutoutCompat {

    @JvmStatic
    fun enableCutoutMode(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
