/*
 * Shows one picked image full size, with the whole view built in code: a FrameLayout holding a
 * full-size ImageView and a centred ProgressBar. onCreateView makes the views and the zoom
 * attacher and keeps them in fields. onViewCreated then reads the image from the arguments and
 * starts the Glide load, so it relies on those fields already being set. onDestroyView releases
 * the attacher and drops every view reference.
 */
package gallery

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.ui.misc.ImageLoadListener
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import loading.ImageHolder
import zoom.ZoomAttacher

/**
 * One page of the image preview: the picked image ([ImageMedia] in the arguments under
 * [ARG_IMAGE]) at full size, zoomable through [attacher], with [loadingView] turning until Glide
 * has it. ImageLoadListener (type 0) finishes the page when the load ends.
 */
class BoxingRawImageFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var imageView: ImageView? = null
    var loadingView: ProgressBar? = null
    var attacher: ZoomAttacher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val image = ImageView(context)
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loading = ProgressBar(context)
        root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        imageView = image
        loadingView = loading
        attacher = ZoomAttacher(image)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no image, the page shows only the spinner and never loads anything.
        val media = arguments?.getParcelable<ImageMedia>(ARG_IMAGE) ?: return
        val image = imageView ?: return
        val listener = ImageLoadListener(ImageHolder(this), 0, image) as RequestListener<Bitmap>
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).asBitmap().load(media.path).listener(listener).into(image)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The attacher is cleaned up before it is dropped, and the views are nulled so a fragment
        // kept on the back stack holds none of them.
        attacher?.cleanup()
        attacher = null
        imageView = null
        loadingView = null
    }

    companion object {
        const val ARG_IMAGE = "com.bilibili.boxing_impl.ui.BoxingRawImageFragment.image"
    }
}
