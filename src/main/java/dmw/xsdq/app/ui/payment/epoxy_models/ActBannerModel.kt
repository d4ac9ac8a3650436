package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.elritix.domain.model.ActOperation

/**
 * The payment screen's activity banner row: a [PaymentBanner] showing [act]. A click on it goes to
 * [clickListener] with the operation; [visibleChangeListener] is told when the banner comes into
 * view (true) and leaves it (false).
 */
abstract class ActBannerModel : EpoxyModel<PaymentBanner>() {

    var act: ActOperation? = null

    var clickListener: ((act: ActOperation) -> Unit)? = null

    var visibleChangeListener: ((visible: Boolean) -> Unit)? = null

    override fun buildView(parent: ViewGroup): View {
        val view = PaymentBanner(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /** The view is built in [buildView], so there is no layout resource. */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give this class its own view type and build the view through [buildView]. */
    override fun getViewType(): Int = 0

    override fun bind(view: PaymentBanner) {
        // A model without an operation leaves the banner empty.
        val operation = act ?: return
        view.act = operation
        view.listener = clickListener
        view.visibleChangeListener = visibleChangeListener
        view.bindView()
    }

    override fun unbind(view: PaymentBanner) {
        view.listener = null
        view.visibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: PaymentBanner) {
        when (visibilityState) {
            VisibilityState.VISIBLE -> visibleChangeListener?.invoke(true)
            VisibilityState.INVISIBLE -> visibleChangeListener?.invoke(false)
        }
    }
}
