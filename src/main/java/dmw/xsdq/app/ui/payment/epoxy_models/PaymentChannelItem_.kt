/*
 * A concrete Epoxy model for a payment channel row, providing the chained setters, reset, equality
 * and debug checks that Epoxy works with. Each setter calls onMutation before it writes a field.
 * The pre-bind and post-bind hooks check that the model's state has not changed since it was added
 * to a controller. equals and hashCode cover the click action, the channel and the three flags
 * plus the base model's state, so diffing rebinds a row when any of them differs.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.R
import dmw.xsdq.app.ui.payment.epoxy_helpers.ViewBindingHolder

open class PaymentChannelItem_ : PaymentChannelItem(), GeneratedModel<ViewBindingHolder> {

/**
 * After the base class adds the model, this captures the model's state at add time, which
 * validateStateHasNotChangedSinceAdded later compares against.
 */
override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
}

  /**
   * Runs after bind and throws if bind itself changed the model.
   */
  override fun handlePostBind(viewHolder: ViewBindingHolder, position: Int) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed during the bind call.",
        position
    )
  }

  /**
   * Runs before bind and throws if a setter ran between adding and binding.
   */
  override fun handlePreBind(holder: EpoxyViewHolder, viewHolder: ViewBindingHolder, position: Int) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position
    )
  }

  override fun unbind(holder: ViewBindingHolder) {
    super.unbind(holder)
  }

  /**
   * Returns every property to its default. It clears the backing field directly, which bypasses
   * the throwing paymentChannel getter, and then lets the base class reset its own state.
   */
  override fun reset() : EpoxyModel<ViewBindingHolder> {
    clickAction = null
    paymentChannelOrNull = null
    selected = false
    singlePurchase = false
    enableSwitch = false

    super.reset()
    return this
}

  /**
   * The layout used when no layout(...) override has been given.
   */
  public override fun getDefaultLayout(): Int {
    return R.layout.payment_item_channel
  }

  /**
   * These id overloads only narrow the chain so it returns this model; how ids are stored and
   * compared is handled by the base class.
   */
  override fun id(id: Long): EpoxyModel<ViewBindingHolder> {
    super.id(id)
    return this
  }

  override fun id(vararg ids: Number?): EpoxyModel<ViewBindingHolder> {
    super.id(*ids)
    return this
  }

  override fun id(id1: Long, id2: Long): EpoxyModel<ViewBindingHolder> {
    super.id(id1, id2)
    return this
  }

  override fun id(key1: CharSequence?): EpoxyModel<ViewBindingHolder> {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ViewBindingHolder> {
    super.id(key1, *otherKeys)
    return this
  }

  override fun id(key1: CharSequence?, id: Long): EpoxyModel<ViewBindingHolder> {
    super.id(key1, id)
    return this
}

  /**
   * Sets a string id but returns the concrete type, so the payment-specific chained setters remain
   * callable afterwards.
   */
  fun withId(id: String): PaymentChannelItem_ {
    super.id(id)
    return this
  }

  // Chained setters of the properties, as Epoxy generates them.
  fun paymentChannel(paymentChannel: model.PaymentChannel): PaymentChannelItem_ {
    // onMutation runs before the write so that Epoxy can reject changes to a model that is already
    // added with debug validation.
    onMutation()
    this.paymentChannel = paymentChannel
    return this
  }

  fun selected(selected: Boolean): PaymentChannelItem_ {
    onMutation()
    this.selected = selected
    return this
  }

  fun singlePurchase(singlePurchase: Boolean): PaymentChannelItem_ {
    onMutation()
    this.singlePurchase = singlePurchase
    return this
  }

  fun enableSwitch(enableSwitch: Boolean): PaymentChannelItem_ {
    onMutation()
    this.enableSwitch = enableSwitch
    return this
  }

  fun clickAction(clickAction: ((paymentChannel: model.PaymentChannel) -> Unit)?): PaymentChannelItem_ {
    onMutation()
    this.clickAction = clickAction
    return this
  }

  override fun layout(layoutRes: Int) : EpoxyModel<ViewBindingHolder> {
    super.layout(layoutRes)
    return this
}

  override fun show() : EpoxyModel<ViewBindingHolder> {
    super.show()
    return this
}

  override fun show(show: Boolean) : EpoxyModel<ViewBindingHolder> {
    super.show(show)
    return this
}

  override fun hide() : EpoxyModel<ViewBindingHolder> {
    super.hide()
    return this
}


  override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?) : EpoxyModel<ViewBindingHolder> {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: ViewBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
  }

  /**
   * Prints the backing field rather than paymentChannel, so it works before a channel is set.
   */
  override fun toString(): String {
    return "PaymentChannelItem_{" +
        "paymentChannel=" + paymentChannelOrNull +
        ", selected=" + selected +
        ", singlePurchase=" + singlePurchase +
        ", enableSwitch=" + enableSwitch +
        "}" + super.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PaymentChannelItem_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // Ordinary Kotlin lambdas compare by identity, so a new lambda instance on each build makes
    // otherwise equal models unequal and forces a rebind.
    if (clickAction != other.clickAction) {
      return false
    }
    if (paymentChannelOrNull != other.paymentChannelOrNull) {
      return false
    }
    if (selected != other.selected) {
      return false
    }
    if (singlePurchase != other.singlePurchase) {
      return false
    }
    if (enableSwitch != other.enableSwitch) {
      return false
    }
    return true
}

  override fun hashCode(): Int {
    // 28629151 == 31^5
    var result = 28629151 * super.hashCode()
    // The click action is added without a 31 multiplier, at the same step as the seed.
    result += clickAction?.hashCode() ?: 0
    // Each later field first multiplies the running total by 31, and the booleans count as 1 or 0.
    // For a base hash h with no click action, no channel and all flags false, the result is
    // 31^9·h, wrapping on Int overflow.
    result = 31 * result + (paymentChannelOrNull?.hashCode() ?: 0)
    result = 31 * result + (if (selected) 1 else 0)
    result = 31 * result + (if (singlePurchase) 1 else 0)
    result = 31 * result + (if (enableSwitch) 1 else 0)
    return result
  }
}
