/*
 * Receives a loaded cover through c_2's overrides and delivers it to one of two hosts. The
 * constructor decides which host: index 0 is a UserActionDialog, whose cover view gets a Drawable.
 * Index 1 is a ReaderCover built with a fixed width and height, which gets a Bitmap. Each callback
 * switches on index and casts host, so the resource type must match the host.
 */
package app.view.manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.binding.UserActionCoverBinding
import app.R
import s3.c_2

class CoverImageTarget : c_2<Any> {
    // 0：弹窗封面，1：阅读器封面
    val index: Int
    val host: Any

    constructor(activity: UserActionDialog) : super() {
        this.index = 0
        this.host = activity
    }

    constructor(activity: ReaderCover, width: Int, height: Int) : super(width, height) {
        this.index = 1
        this.host = activity
    }

    /**
     * Only the dialog host reacts here, by showing place_holder_cover. A reader host keeps
     * whatever it already had.
     */
    override fun e(drawable: Drawable?) {
        when (index) {
            0 -> {
                val cover = ((host as UserActionDialog).mBinding as UserActionCoverBinding).userActionCover
                cover.setImageResource(R.drawable.place_holder_cover)
            }
        }
    }

    override fun f(resource: Any, transition: com.bumptech.glide.request.transition.Transition<in Any>?) {
        when (index) {
            0 -> {
                // For index 0 the resource must be a Drawable and the dialog's binding must be a
                // UserActionCoverBinding, or the cast throws.
                val drawable = resource as Drawable
                val view = ((host as UserActionDialog).mBinding as UserActionCoverBinding).userActionCover
                view.setImageDrawable(drawable)
            }
            else -> {
                // Every index other than 0 expects a Bitmap.
                val bitmap = resource as Bitmap
                (host as ReaderCover).setCoverBitmap(bitmap)
            }
        }
    }

    override fun h(drawable: Drawable?) {
    }

    private fun discardDrawable(drawable: Drawable) {
    }

    private fun recycleDrawable(drawable: Drawable) {
    }

    /** The reader (ReaderActivity) whose page view shows the loaded book cover. */
    interface ReaderCover {
        /**
         * f calls this only for targets made with the ReaderCover constructor.
         */
        fun setCoverBitmap(bitmap: Bitmap)
    }

}
