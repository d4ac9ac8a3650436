/*
 * Holds the props for one carousel row, builds the CarouselNoSnap in code and pushes those props
 * onto it. It pushes all of them through applyModelFields, or, when a model of the same class was
 * bound before, only the ones that differ. Bits in setFlags pick between props that exclude each
 * other: 2, 6 and 7 choose the padding source, 4 and 5 choose between views on screen and prefetch
 * count, and bit 1 must be set before addTo succeeds. equals and hashCode compare the same fields
 * as the diff bind. unbind clears the view's decoration and controller, while reset restores the
 * model's own defaults.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.j0_2
import java.util.BitSet

/**
 * Epoxy model that builds and binds a [CarouselNoSnap].
 */
class CarouselNoSnapModel :
  EpoxyModel<CarouselNoSnap>(), j0_2<CarouselNoSnap>,
  ConsumerAdapter {

  // One bit per prop that has been set on this model
  val setFlags = BitSet(8)
  /**
   * Only whether this is null takes part in equals, hashCode and the diff bind, so swapping one
   * decoration for another does not count as a change.
   */
  var itemDecoration_ItemDecoration: RecyclerView.ItemDecoration? = null

  /**
   * Checks that the model was not changed during bind. It then walks the view's decorations from
   * the last index down to 0, passing each entry of p to j0, and finally passes the view's
   * itemDecoration, set by applyModelFields, to i. Each index is checked again against the live
   * count, so the loop throws IndexOutOfBoundsException if that count falls below j.
   */
  override fun a(i: Int, view: CarouselNoSnap) {
    val consumer = view
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)

      // Replace the view's item decorations with its current one
      val size = consumer.getItemDecorationCount()
      for (j in size - 1 downTo 0) {
        val itemCount = consumer.getItemDecorationCount()
        if (j < 0 || j >= itemCount) {
          throw IndexOutOfBoundsException("$j is an invalid index for size $itemCount")
        }
        val itemCount2 = consumer.getItemDecorationCount()
        if (j < 0 || j >= itemCount2) {
          throw IndexOutOfBoundsException("$j is an invalid index for size $itemCount2")
        }
        val itemDecoration2 = consumer.p[j]
        consumer.j0(itemDecoration2)
      }


    val itemDecoration = consumer.itemDecoration
    if (itemDecoration != null) consumer.i(itemDecoration)

  }

  /**
   * The model is registered first and bit 1 is checked afterwards, so a model added without models
   * set throws IllegalStateException.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!setFlags[1])
      throw IllegalStateException("A value is required for setModels")
  }

  override fun b(i: Int, view: CarouselNoSnap) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      i
    )
  }

  override fun bind(view: CarouselNoSnap) {
    applyModelFields(view)
  }

  override fun getSpanSize(position: Int, layoutSpanCount: Int, childPosition: Int): Int {
    return position
  }

  /**
   * The view is built in code with no attributes and a default style of 0, filling the parent's
   * width and wrapping its height.
   */
  override fun buildView(parent: ViewGroup): View {
    val view = CarouselNoSnap(parent.context, null, 0)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  /**
   * Padding takes the first set bit among 2, 6 and 7, else the default paddingDp_Int of -1. With
   * bits 6 and 7 both set, setPaddingRes wins and paddingDp_Int is ignored. Bits 4 and 5 likewise
   * choose between views on screen and prefetch count, falling back to
   * numViewsToShowOnScreen_Float.
   */
  fun applyModelFields(view: CarouselNoSnap) {

    if (setFlags[2]) {
      view.setPadding(null)
    } else if (setFlags[6]) {
      view.setPaddingRes(paddingRes_Int)
    } else if (setFlags[7]) {
      view.setPaddingDp(paddingDp_Int)
    } else {
      view.setPaddingDp(paddingDp_Int)
    }


    view.setHasFixedSize(hasFixedSize_Boolean)

    if (setFlags[4]) {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)

    } else if (setFlags[5]) {
      view.setInitialPrefetchItemCount(initialPrefetchItemCount_Int)

    } else {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)
    }

    view.setModels(models_List)
    // The view keeps the decoration so that a can read it back from the view.
    view.itemDecoration = itemDecoration_ItemDecoration


  }

  /**
   * buildView creates the view, so there is no layout resource to return.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  // Id setters that do not return the model
  fun assignId(id: Long) {
    super.id(id)
  }

  fun assignIds(id1: Long, id2: Long) {
    super.id(id1, id2)
  }

  fun assignKey(key: CharSequence) {
    super.id(key)
  }

  fun assignKeyWithId(key: CharSequence, id: Long) {
    super.id(key, id)
  }

  fun assignKeys(key: CharSequence, vararg otherKeys: CharSequence) {
    super.id(key, *otherKeys)
  }

  fun assignNumberIds(vararg ids: Number?) {
    super.id(*ids)
  }

  fun clearSpanSizeOverride() {
    super.spanSizeOverride(null)
  }


  var models_List: List<*>? = null


  var hasFixedSize_Boolean: Boolean = false

  /**
   * -1 is the value applied when no padding bit is set.
   */
  var paddingDp_Int: Int = -1


  var numViewsToShowOnScreen_Float: Float = 0.0f


  var initialPrefetchItemCount_Int: Int = 0


  var paddingRes_Int: Int = 0

  /**
   * Clears every set bit and restores each field to its declared default, so addTo fails again
   * until models are set.
   */
  override fun reset(): EpoxyModel<CarouselNoSnap> {
    setFlags.clear()
    itemDecoration_ItemDecoration = null

    models_List = null

    hasFixedSize_Boolean = false

    numViewsToShowOnScreen_Float = 0.0f

    initialPrefetchItemCount_Int = 0

    paddingRes_Int = 0

    paddingDp_Int = -1
    super.reset()
    return this
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CarouselNoSnapModel) return false
    if (!super.equals(other)) return false
    val that = other
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) return false
    if (models_List != that.models_List) return false
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false
    if (that.numViewsToShowOnScreen_Float.compareTo(numViewsToShowOnScreen_Float) != 0) return false
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false
    return if (paddingRes_Int != that.paddingRes_Int) false else paddingDp_Int == that.paddingDp_Int
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = (28629151 * result + if (itemDecoration_ItemDecoration != null) 1 else 0)
    result = (31 * result + (if (models_List != null) models_List.hashCode() else 0))
    // 961 = 31 * 31: the always-null padding adds 0
    result = (961 * result + if (hasFixedSize_Boolean) 1 else 0)
    // A zero count adds 0; any other value adds its raw bits.
    result =
        (31 * result + if (numViewsToShowOnScreen_Float != 0.0f) numViewsToShowOnScreen_Float.toBits() else 0)
    result = 31 * result + initialPrefetchItemCount_Int

    result = 31 * result + paddingRes_Int
    result = 31 * result + paddingDp_Int
    return result
  }

  override fun toString(): String {
    return "CarouselNoSnapModel_{" +
        "itemDecoration_ItemDecoration=" + itemDecoration_ItemDecoration +
        ", models_List=" + models_List +
        ", padding_Padding=" + null +
        ", hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        "}" +
        super.toString()
  }

  override fun getViewType(): Int {
    return 0
  }

  /**
   * Epoxy saves this view's state when it is unbound and restores it on the next bind.
   */
  override fun shouldSaveViewState(): Boolean {
    return true
  }

  override fun unbind(`object`: CarouselNoSnap) {
    val view = `object`
    view.itemDecoration = null
    // Release the view's controller before detaching its adapter
    val controller = view.S1
    if (controller != null) {
      controller.cancelPendingModelBuild()
    }
    view.S1 = null
    view.y0(null, true)
  }

  /**
   * A previous model of another class gets a full applyModelFields; otherwise each prop is pushed
   * only when it differs from the previous model's.
   */
  override fun bind(`object`: CarouselNoSnap, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is CarouselNoSnapModel) {
      applyModelFields(`object`)
      return
    }
    val that: CarouselNoSnapModel = previouslyBoundModel
    val view = `object`



    if (setFlags[2]) {
      if (!that.setFlags[2]) {
        view.setPadding(null)
      }
    } else if (setFlags[6]) {
      if (paddingRes_Int != that.paddingRes_Int) {
        view.setPaddingRes(paddingRes_Int)
      }
    } else if (setFlags[7]) {
      if (paddingDp_Int != that.paddingDp_Int) {
        view.setPaddingDp(paddingDp_Int)
      }
    } else {
      // With no padding bit here, the default is applied again only if the previous model used a
      // padding bit. For example, a previous model with bit 6 means setPaddingDp(-1) now. If
      // neither model set a bit, the view already holds the default.
      if (!that.setFlags[2]) {
        if (that.setFlags[6] || that.setFlags[7]) {
          view.setPaddingDp(paddingDp_Int)
        }
      } else {
        view.setPaddingDp(paddingDp_Int)
      }
    }


    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      view.setHasFixedSize(hasFixedSize_Boolean)

    }

    if (setFlags[4]) {
      if (that.numViewsToShowOnScreen_Float.compareTo(numViewsToShowOnScreen_Float) != 0) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)

      }
    } else if (setFlags[5]) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        view.setInitialPrefetchItemCount(initialPrefetchItemCount_Int)

      }
    } else {
      // Same pattern: numViewsToShowOnScreen_Float is applied again only if the previous model had
      // bit 4 or 5 set.
      if (that.setFlags[4] || that.setFlags[5]) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float)

      }
    }

    if (models_List != that.models_List) {
      view.setModels(models_List)
    }

    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
      view.itemDecoration = itemDecoration_ItemDecoration
    }
  }


  /**
   * The id overloads return the model itself so calls can be chained.
   */
  override fun id(id: Long): EpoxyModel<CarouselNoSnap> {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence): EpoxyModel<CarouselNoSnap> {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence, vararg otherIds: CharSequence): EpoxyModel<CarouselNoSnap> {
    super.id(id, *otherIds)
    return this
  }

  override fun id(vararg ids: Number?): EpoxyModel<CarouselNoSnap> {
    super.id(*ids)
    return this
  }

  override fun id(id: CharSequence, l: Long): EpoxyModel<CarouselNoSnap> {
    super.id(id, l)
    return this
  }

  override fun id(key1: Long, key2: Long): EpoxyModel<CarouselNoSnap> {
    super.id(key1, key2)
    return this
  }

  /**
   * Views come only from buildView, so a layout resource cannot be set.
   */
  override fun layout(layoutRes: Int): EpoxyModel<CarouselNoSnap> {
    throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
  }

  /**
   * Visibility changes return the model for chaining like the id overloads.
   */
  override fun show(): EpoxyModel<CarouselNoSnap> {
    super.show()
    return this
  }

  override fun show(show: Boolean): EpoxyModel<CarouselNoSnap> {
    super.show(show)
    return this
  }

  override fun hide(): EpoxyModel<CarouselNoSnap> {
    super.hide()
    return this
  }

  override fun spanSizeOverride(spanCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<CarouselNoSnap> {
    super.spanSizeOverride(spanCallback)
    return this
  }
}
