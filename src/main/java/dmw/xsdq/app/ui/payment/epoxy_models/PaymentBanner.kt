/*
 * A frame view that shows one promotional banner image for an ActOperation and reports taps on it.
 * Callers set act, and optionally listener, and then call bindView. The layout is inflated and
 * attached lazily the first time the binding is read, which happens inside bindView.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.PaymentActBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elritix.domain.model.ActOperation
import app.R
import app.ui.actcenter.GrayRoundedBitmapTransform
import image.CoverImageOptions

class PaymentBanner(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Must be assigned before bindView, or reading this lateinit throws.
     */
    lateinit var act: ActOperation
    var listener: ((act: ActOperation) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean) -> Unit)? = null

    /**
     * Inflated with attachToRoot false and then added explicitly, so the child view is attached
     * once, on first access only.
     */
    private val binding: PaymentActBinding by lazy {
        val child = LayoutInflater.from(context)
            .inflate(R.layout.item_google_play_header_new, this, false)

        addView(child)
        PaymentActBinding.bind(child)
    }

    fun bindView() {
        // The placeholder and the error image use the same cover drawable, and the loaded image
        // passes through GrayRoundedBitmapTransform with 6.
        Glide.with(binding.banner)
            .load(act.image)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.banner_place_holder_cover)
                    .error(R.drawable.banner_place_holder_cover)
                    .transform(GrayRoundedBitmapTransform(6))
            )
            .transition(CoverImageOptions.defaultOptions())
            .into(binding.banner)

        // The listener and act are read at tap time, so a listener set after bindView still
        // receives the current act.
        binding.banner.setOnClickListener {
            listener?.invoke(act)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
