package dmw.xsdq.app.ui.payment.epoxy_helpers

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.k0_2

/**
 * Fills a carousel model: [builder] sets its id, padding and decoration and [CarouselNoSnapBuilder.add]s
 * the models it shows, in order. The carousel itself still has to be added to the controller.
 */
inline fun k0_2.carouselNoSnapBuilder(builder: CarouselNoSnapBuilder.() -> Unit) {
    val carouselBuilder = CarouselNoSnapBuilder(this)
    carouselBuilder.builder()
    models = carouselBuilder.models
}

/** What carouselNoSnapBuilder's block is run on: the carousel's settings and its item models. */
class CarouselNoSnapBuilder(val carousel: k0_2) {

    val models = mutableListOf<EpoxyModel<*>>()

    fun id(id: CharSequence) {
        carousel.id(id)
    }

    fun paddingDp(paddingDp: Int) {
        carousel.paddingDp = paddingDp
    }

    fun itemDecoration(decoration: RecyclerView.ItemDecoration?) {
        carousel.itemDecoration = decoration
    }

    /** Adds [model] as the next item of the carousel. */
    fun add(model: EpoxyModel<*>) {
        models.add(model)
    }
}
