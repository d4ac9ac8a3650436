/*
 * Builds its layout in code: a three-column image grid and, outside single-image mode, a done
 * button below it. Once the view exists, a background query reads every image from the media
 * store. On the main thread, the results fill the whole-library list and the per-album map, and
 * then the full library is shown. The adapter draws from shown, which showAlbum refills from one
 * of those lists. Each tap goes through toggle, which either finishes at once or edits picked and
 * redraws. Picked images are matched by path, not by object.
 */
package misc

import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pickerbase.PickerView
import pickerconfig.BoxingManager
import java.io.File

/**
 * The image picker (Boxing's BoxingViewFragment): the device's images in a grid, newest first,
 * by album. In single-image mode a tap picks the image; otherwise taps mark up to the config's
 * most images and the button below ends the picking. The host sets [pickAlbumView], the label
 * that names the album shown (AlbumPickClickListener changes it).
 */
class BoxingViewFragment : PickerView() {

    /** The label of the album shown, in the host's toolbar. */
    @JvmField
    var pickAlbumView: TextView? = null

    /** The images of each album, by album name, in the order first seen. */
    private val albums = LinkedHashMap<String, MutableList<ImageMedia>>()
    /**
     * Every queried image in query order, newest first; showAlbum uses it for a null or unknown
     * album name.
     */
    private val all = ArrayList<ImageMedia>()
    /**
     * What the grid draws right now; only showAlbum refills it.
     */
    private val shown = ArrayList<ImageMedia>()
    /**
     * The marked images in tap order, seeded from the arguments and handed to onFinish as a copy.
     */
    private val picked = ArrayList<ImageMedia>()
    private val mediaAdapter = MediaAdapter()
    /**
     * The pending media query; null until onViewCreated starts it.
     */
    private var loading: Disposable? = null
    /**
     * Null in single-image mode, where no done button is built, so updateDone then sets nothing.
     */
    private var doneView: TextView? = null

    /**
     * Read from the shared BoxingManager on every access, not cached here.
     */
    private val config: BoxingConfig
        get() = BoxingManager.instance.config

    /** The album names, the whole library ("All photos") first. */
    val albumNames: List<String>
        get() = listOf(getString(R.string.boxing_default_album_name)) + albums.keys

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val grid = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, SPAN)
            adapter = mediaAdapter
        }
        // A zero height with weight 1 lets the grid take all the height the done button leaves.
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // Only multi-pick gets a done button; in single-image mode a tap finishes at once (see
        // toggle).
        if (config.a != BoxingConfig.Mode.SINGLE_IMG) {
            // 12dp in pixels, e.g. 36 px at density 3.
            val padding = (12 * resources.displayMetrics.density).toInt()
            doneView = TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                // An empty pick does nothing, and the copy means later edits to picked don't
                // change what was handed on.
                setOnClickListener { if (picked.isNotEmpty()) onFinish(ArrayList<BaseMedia>(picked)) }
            }
            root.addView(doneView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Images picked before start out marked, so the counter set just below includes them.
        arguments?.getParcelableArrayList<ImageMedia>(EXTRA_SELECTED)?.let { picked.addAll(it) }
        updateDone()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query runs on an IO thread, but every list change happens in the main-thread
        // callback, where the adapter also reads the lists.
        loading = Single.fromCallable { queryImages() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ images ->
                all.clear()
                // Fragment fields outlive the view, so without clearing, a second load would
                // append to the first.
                albums.clear()
                images.forEach { (album, media) ->
                    all.add(media)
                    // Each album keeps the newest-first order, and the map keeps albums in the
                    // order their newest image appears.
                    albums.getOrPut(album) { ArrayList() }.add(media)
                }
                // Null shows the whole library and sets the label to the default album name.
                showAlbum(null)
            }, { error -> AppUtil.showToast(context, error.message) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a query still running when the view goes, so its callback never fills lists for a
        // grid that is gone.
        loading?.dispose()
    }

    /** Shows the album [name]'s images, or every image when [name] is null or not an album. */
    fun showAlbum(name: String?) {
        shown.clear()
        // An unknown name falls back to all, e.g. a name with no matching album shows every image.
        shown.addAll(name?.let { albums[it] } ?: all)
        // The same test as the line above, so the label names an album only when that album
        // exists.
        pickAlbumView?.text = if (name != null && albums.containsKey(name)) name else getString(R.string.boxing_default_album_name)
        // The list is replaced wholesale, so the whole grid is redrawn.
        mediaAdapter.notifyDataSetChanged()
    }

    private fun toggle(media: ImageMedia) {
        // A tap hands that one image on at once and leaves picked untouched.
        if (config.a == BoxingConfig.Mode.SINGLE_IMG) {
            onFinish(arrayListOf<BaseMedia>(media))
            return
        }
        // Matched by path, so a seeded image, which is a different object, still counts as picked.
        val index = picked.indexOfFirst { it.path == media.path }
        if (index >= 0) {
            picked.removeAt(index)
        } else if (picked.size >= config.m) {
            AppUtil.showToast(context, getString(R.string.boxing_too_many_picture_fmt, config.m.toString()))
            return
        } else {
            picked.add(media)
        }
        // Counter and dimming are refreshed only when picked actually changed.
        updateDone()
        mediaAdapter.notifyDataSetChanged()
    }

    private fun updateDone() {
        // Fills the format with the picked count and config.m, both as strings.
        doneView?.text = getString(R.string.boxing_image_preview_ok_fmt, picked.size.toString(), config.m.toString())
    }

    /** The device's images, newest first, each with the name of its album. */
    private fun queryImages(): List<Pair<String, ImageMedia>> {
        val out = ArrayList<Pair<String, ImageMedia>>()
        // The cursor reads these by index 0 to 4 below, so their order matters.
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE
        )
        // Newest modification first; a null cursor yields an empty list, and use closes the
        // cursor.
        requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with no file path are skipped.
                val path = cursor.getString(1) ?: continue
                // The row id, as a string, becomes the media id.
                val media = ImageMedia(cursor.getLong(0).toString(), path)
                media.size = cursor.getLong(3)
                media.mimeType = cursor.getString(4)
                // With no album name, the parent folder's name is used, else an empty string, so
                // every image gets an album key.
                out.add((cursor.getString(2) ?: File(path).parentFile?.name ?: "") to media)
            }
        }
        return out
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Counts the current album only, not all images.
         */
        override fun getItemCount(): Int = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Cells are square at a third of the screen width, e.g. 360 px each on a 1080 px
            // screen.
            val size = parent.resources.displayMetrics.widthPixels / SPAN
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(2, 2, 2, 2)
            }
            // A plain holder; each bind reads the ImageView straight from itemView.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = shown[position]
            val image = holder.itemView as ImageView
            // Loading into the view makes Glide drop the cell's older request when the cell is
            // reused.
            Glide.with(image).load(File(media.path)).into(image)
            // A picked image shows dimmed.
            image.alpha = if (picked.any { it.path == media.path }) 0.5f else 1f
            image.contentDescription = File(media.path).name
            // A fresh listener on every bind ties a recycled cell to its current image.
            image.setOnClickListener { toggle(media) }
        }
    }

    companion object {
        /**
         * Grid columns; also divides the screen width to size each cell.
         */
        private const val SPAN = 3

        /** The media picked before, in the arguments. */
        const val EXTRA_SELECTED = "com.bilibili.boxing.Boxing.selected_media"
    }
}
