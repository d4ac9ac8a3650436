package pickerpresenter

import android.content.ContentResolver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.bilibili.boxing.AbsBoxingViewActivity
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.presenter.PickerContract
import pickerconfig.BoxingManager
import java.util.concurrent.Executors

/**
 * The image picker's presenter (Boxing's PickerPresenter): it loads the device's images a page of
 * [PAGE_LIMIT] at a time, newest first, off the main thread, and hands each page with the album's
 * total count to the view's `y`.
 */
class PickerPresenter(private val view: AbsBoxingViewActivity) : PickerContract.Presenter {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Loads page [page] (from 0) of the album [albumId]; a null album is all images. */
    override fun b(page: Int, albumId: String?) {
        val resolver = view.contentResolver
        val withGif = BoxingManager.instance.config.k
        loader.execute {
            val result = ArrayList<BaseMedia>()
            val count = try {
                loadPage(resolver, page, albumId, withGif, result)
            } catch (e: SecurityException) {
                // No permission to read the images: nothing to show.
                0
            }
            mainHandler.post {
                if (!view.isFinishing) {
                    view.y(result, count)
                }
            }
        }
    }

    companion object {
        /** How many images one page holds. */
        const val PAGE_LIMIT = 1000

        private val loader = Executors.newSingleThreadExecutor()

        /**
         * Marks every image of [allMedia] selected exactly when an image with the same path is in
         * [selectedMedia]; a list holding anything but images is left as it is.
         */
        @JvmStatic
        fun syncSelection(allMedia: List<*>?, selectedMedia: List<*>?) {
            if (allMedia == null || allMedia.isEmpty()) return
            val byPath = HashMap<String?, ImageMedia>(allMedia.size)
            for (media in allMedia) {
                if (media !is ImageMedia) return
                media.d = false
                byPath[media.path] = media
            }
            if (selectedMedia == null) return
            for (media in selectedMedia) {
                if (media is BaseMedia) {
                    byPath[media.path]?.d = true
                }
            }
        }

        /** Fills [out] with the page and returns how many images the album holds in all. */
        private fun loadPage(
            resolver: ContentResolver,
            page: Int,
            albumId: String?,
            withGif: Boolean,
            out: ArrayList<BaseMedia>
        ): Int {
            val mimeTypes = if (withGif) {
                arrayOf("image/jpeg", "image/png", "image/jpg", "image/gif")
            } else {
                arrayOf("image/jpeg", "image/png", "image/jpg")
            }
            val args = ArrayList<String>()
            val selection = StringBuilder("(")
            mimeTypes.forEachIndexed { i, type ->
                if (i > 0) selection.append(" OR ")
                selection.append(MediaStore.Images.Media.MIME_TYPE).append("=?")
                args.add(type)
            }
            selection.append(")")
            if (albumId != null) {
                selection.append(" AND ").append(MediaStore.Images.Media.BUCKET_ID).append("=?")
                args.add(albumId)
            }
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE
            )
            val cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection.toString(),
                args.toTypedArray(),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            ) ?: return 0
            cursor.use {
                val total = it.count
                if (!it.moveToPosition(page * PAGE_LIMIT)) return total
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val typeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                var read = 0
                do {
                    read++
                    val path = it.getString(dataColumn)
                    if (!path.isNullOrEmpty()) {
                        val media = ImageMedia(it.getString(idColumn), path)
                        media.size = it.getLong(sizeColumn)
                        media.mimeType = it.getString(typeColumn)
                        out.add(media)
                    }
                } while (read < PAGE_LIMIT && it.moveToNext())
                return total
            }
        }
    }
}
