package zoom

import android.widget.ImageView
import uk.co.senab.photoview.PhotoViewAttacher

/**
 * PhotoView's PhotoViewAttacher under its shrunk name: pinch, double-tap and fling zoom on an
 * [ImageView], between its minimum, medium and maximum scale.
 */
class ZoomAttacher(imageView: ImageView) : PhotoViewAttacher(imageView) {

    /** Zooms to [scale] around the point ([focalX], [focalY]) of the view, in pixels. */
    fun setScale(scale: Float, focalX: Int, focalY: Int, animate: Boolean) {
        setScale(scale, focalX.toFloat(), focalY.toFloat(), animate)
    }

    companion object {
        /**
         * The zoom levels must rise strictly: min below mid below max, else this throws
         * IllegalArgumentException, as PhotoViewAttacher does before it takes new levels.
         */
        @JvmStatic
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("MinZoom has to be less than MidZoom")
            } else if (midZoom >= maxZoom) {
                throw IllegalArgumentException("MidZoom has to be less than MaxZoom")
            }
        }
    }
}
