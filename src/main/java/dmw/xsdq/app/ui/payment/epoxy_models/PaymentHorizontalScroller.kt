/*
 * Hosts an Epoxy list with a private controller, inflating its own layout when the view is
 * constructed. Callers store models with setModels, which changes nothing on screen, then call
 * setModelsToController to hand them to the controller and, 100 ms later, pass selectedIndex to
 * the list.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.RecyclerViewBinding
import com.airbnb.epoxy.d0_2
import com.airbnb.epoxy.v_2
import com.evbetor.app.widget.CenterLayoutManager
import app.decoration.ListItemDecoration
import app.R

class PaymentHorizontalScroller(
    context: Context
) : FrameLayout(context) {

    /**
     * Read when the delayed call runs, so the value at that moment is the one used.
     */
    var selectedIndex = 0

    private val binding: RecyclerViewBinding by lazy {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_payment_sku_group_layout, this, false)
        addView(itemView)
        RecyclerViewBinding.bind(itemView)
    }

    /**
     * The apply block is the first access to the lazy binding, so the layout is inflated and added
     * as a child during construction.
     */
    private val controller = object : v_2() {

        private var currentModels: List<d0_2>? = null

        override fun buildModels() {
            // currentModels starts null, so a model build before setModels throws.
            add(currentModels!!)
        }

        fun setModels(currentModels: List<d0_2>) {
            this.currentModels = currentModels
            requestModelBuild()
        }
    }.apply {
        binding.list.layoutManager = CenterLayoutManager(context)
        binding.list.i(ListItemDecoration())
        binding.list.controller = this
    }

    private var models: List<d0_2> = listOf()

    fun setModelsToController() {
        controller.setModels(models)
        // Scroll to the selected item once the new models have been laid out
        binding.list.postDelayed({ scrollToSelected(this) }, 100)
    }

    fun setModels(models: List<d0_2>) {
        this.models = models
    }

    companion object {
        private fun scrollToSelected(scroller: PaymentHorizontalScroller) {
            scroller.binding.list.s0(scroller.selectedIndex)
        }
    }
}
