/*
 * Handles the result of an image load for two kinds of owner, chosen by type. For type 0 the owner
 * is an ImageHolder whose reference leads to a BoxingRawImageFragment. On failure, b shows a
 * broken-image drawable. On success, a shows the bitmap and fits very tall images within the zoom
 * limits. Both hide the loading views. Any other type ignores failures and, on success, saves the
 * first operation of an ActBanner as JSON in the settings store, followed by a save-time entry.
 * Owner and target must match the type, because each branch casts them without checking.
 */
package app.ui.misc

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bilibili.boxing_impl.ui.BoxingViewActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import target.ImageRequestListener as RequestListener
import com.elritix.data.MiscDataRepository
import com.elritix.data.MiscStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import com.elritix.domain.model.ActOperation
import gallery.BoxingRawImageFragment
import kotlin.math.min
import loading.ImageHolder
import app.bookstore.model.ActBanner
import res.BoxingDrawable
import zoom.ZoomAttacher

class ImageLoadListener(val owner: Any?, val type: Int, val target: Any?) :
    RequestListener {
    override fun b(e: GlideException?, target: Target<Any?>?): Boolean {
        return when (type) {
            0 -> {
                // A null owner returns false. A holder whose fragment is gone returns true, so the
                // failure counts as handled with nothing to update.
                val holder = owner as ImageHolder? ?: return false

                val fragment: BoxingRawImageFragment? = holder.reference.get()
                if (fragment == null) return true

                val error = e?.message
                // The fragment's loading view and the activity's f_3 are both hidden before the
                // broken-image drawable is set; f_3 is touched only when the activity is a
                // BoxingViewActivity.
                fragment.loadingView?.visibility = View.GONE
                (fragment.activity as? BoxingViewActivity)?.f_3?.visibility = View.GONE
                fragment.imageView!!.setImageResource(BoxingDrawable.ic_boxing_broken_image)
                fragment.attacher?.update()
                return true
            }
            else -> false
        }
    }

    override fun a(
        resource: Any?,
        model: Any?,
        target: Target<Any?>?,
        dataSource: DataSource?
    ): Boolean {
        return when (type) {
            0 -> {
                val bitmap = resource as Bitmap?
                val holder = owner as ImageHolder? ?: return false
                (this.target as ImageView).setImageBitmap(bitmap)
                val fragment: BoxingRawImageFragment = holder.reference.get() ?: return true
                val imageView = fragment.imageView ?: return true
                fragment.loadingView?.visibility = View.GONE
                (fragment.activity as? BoxingViewActivity)?.f_3?.visibility = View.GONE

                // The drawable is read back from the fragment's image view, so its intrinsic sizes
                // decide whether the long-image case applies.
                val d = imageView.drawable
                fragment.attacher?.run {
                    // 大长图优化，图片整体显示出来
                    if (d.intrinsicHeight > (d.intrinsicWidth shl 2)) {
                        val displayScale =
                            min(15, d.intrinsicHeight / d.intrinsicWidth)
                                .toFloat()
                        // The new level is checked against the current min and mid scales before
                        // it becomes maxScale. setScale then zooms to it around half the view's
                        // right and bottom coordinates.
                        ZoomAttacher.checkZoomLevels(minScale, midScale, displayScale)
                        maxScale = displayScale
                        getImageView()?.run { setScale(displayScale, (right / 2), (bottom / 2), true) }
                    }

                    update()
                }

                (fragment.activity as? BoxingViewActivity)?.e?.visibility = View.VISIBLE
                true
            }
            else -> {
                val book =
                    (this.target as ActBanner).operations[0] as ActOperation
                val store: MiscStore = (owner as MiscDataRepository).miscStore

                val model = book.run {
                    // The domain fields are copied one by one into the network model so that the
                    // JSON adapter can write it.
                    ActOperationModel(
                        id,
                        title,
                        desc,
                        url,
                        groupId,
                        startTime,
                        endTime,
                        updateTime,
                        popPosition,
                        popType,
                        popRelationId,
                        image,
                        cancelRect,
                        confirmRect,
                        type
                    )
                }

                val settingDataStore = store.settings
                val userId = store.getUserId()
                val language = settingDataStore.i("system:lang")
                // Example: language en and user 7 give the key en:act_splash:7.
                val cacheKey = "$language:act_splash:$userId"
                val json = ActOperationModelJsonAdapter((settingDataStore.b as CacheClient).getSerializer())
                settingDataStore.t(cacheKey, json.toJson(model))

                // The language is prefixed a second time, so with the example above the time key
                // becomes en:en:act_splash:7:time.
                val timeKey = "$language:$cacheKey:time"
                // The save time in milliseconds is written only after the JSON entry.
                settingDataStore.s(System.currentTimeMillis(), timeKey)
                true
            }
        }
    }
}
