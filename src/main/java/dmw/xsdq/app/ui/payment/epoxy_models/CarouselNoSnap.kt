/*
 * An Epoxy carousel with snapping turned off: it returns no snap helper factory, so items scroll
 * freely. It also holds an optional item decoration reference.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : Carousel(context, attrs, defStyleAttr) {

    var itemDecoration: RecyclerView.ItemDecoration? = null

    // No snapping for this carousel
    public override fun getSnapHelperFactory(): Nothing? = null

}
