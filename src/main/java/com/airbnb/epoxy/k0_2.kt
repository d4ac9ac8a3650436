package com.airbnb.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dmw.xsdq.app.ui.payment.epoxy_models.CarouselNoSnap

/**
 * The model of a [CarouselNoSnap] row (what Epoxy generates as CarouselNoSnapModel_): a horizontal
 * list of [models] without snapping, with its padding in dp and one item decoration. It is filled
 * through carouselNoSnapBuilder.
 */
open class k0_2 : EpoxyModel<CarouselNoSnap>() {

    var models: List<EpoxyModel<*>> = emptyList()

    /** -1 leaves the carousel's default padding. */
    var paddingDp: Int = -1

    var itemDecoration: RecyclerView.ItemDecoration? = null

    var hasFixedSize: Boolean = false

    var numViewsToShowOnScreen: Float = 0f

    /** The items never change the carousel's height, so the list keeps a fixed size. */
    fun f(): k0_2 {
        hasFixedSize = true
        return this
    }

    /** Items keep their own width: the carousel does not stretch them to fill the screen. */
    fun h(): k0_2 {
        numViewsToShowOnScreen = 0f
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = CarouselNoSnap(parent.context, null, 0)
        // Full row width, with the height following the carousel's items.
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

    override fun shouldSaveViewState(): Boolean = true

    override fun bind(view: CarouselNoSnap) {
        view.setPaddingDp(paddingDp)
        view.setHasFixedSize(hasFixedSize)
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
        // The view's decorations are replaced by this model's one.
        while (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
        itemDecoration?.let { view.addItemDecoration(it) }
        view.itemDecoration = itemDecoration
        view.setModels(models)
    }

    override fun unbind(view: CarouselNoSnap) {
        view.itemDecoration = null
        view.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is k0_2 || !super.equals(other)) return false
        // Decorations count only by whether one is set, as a new one is made on every build.
        return models == other.models &&
            paddingDp == other.paddingDp &&
            (itemDecoration == null) == (other.itemDecoration == null) &&
            hasFixedSize == other.hasFixedSize &&
            numViewsToShowOnScreen.compareTo(other.numViewsToShowOnScreen) == 0
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + models.hashCode()
        result = 31 * result + paddingDp
        result = 31 * result + if (itemDecoration != null) 1 else 0
        result = 31 * result + if (hasFixedSize) 1 else 0
        result = 31 * result + numViewsToShowOnScreen.toBits()
        return result
    }

    override fun toString(): String =
        "CarouselNoSnapModel_{models=$models, paddingDp=$paddingDp, itemDecoration=$itemDecoration, " +
            "hasFixedSize=$hasFixedSize, numViewsToShowOnScreen=$numViewsToShowOnScreen}" + super.toString()
}
