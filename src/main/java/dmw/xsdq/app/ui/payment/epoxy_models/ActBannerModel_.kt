/*
 * Adds chained setters to ActBannerModel: each calls onMutation() before changing its field and
 * returns this, so a banner is built in one expression. equals and hashCode add act and both
 * listeners to the base model's fields, so Epoxy's diff binds the banner again when any of them
 * changes.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import com.airbnb.epoxy.EpoxyController
import com.elritix.domain.model.ActOperation

/** [ActBannerModel] with chained setters, as Epoxy generates it. */
open class ActBannerModel_ : ActBannerModel() {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after the base add, so Epoxy's debug checks see the model as it was added;
        // onMutation() in the setters is what they rely on.
        addWithDebugValidation(controller)
    }

    override fun id(vararg ids: Number?): ActBannerModel_ {
        super.id(*ids)
        return this
    }

    override fun id(key: CharSequence?): ActBannerModel_ {
        super.id(key)
        return this
    }

    fun act(act: ActOperation): ActBannerModel_ {
        onMutation()
        this.act = act
        return this
    }

    fun clickListener(listener: ((act: ActOperation) -> Unit)?): ActBannerModel_ {
        onMutation()
        this.clickListener = listener
        return this
    }

    fun visibleChangeListener(listener: ((visible: Boolean) -> Unit)?): ActBannerModel_ {
        onMutation()
        this.visibleChangeListener = listener
        return this
    }

    /** Listeners are compared by reference: a new lambda on each build binds the banner again. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActBannerModel_ || !super.equals(other)) return false
        return act == other.act &&
            clickListener == other.clickListener &&
            visibleChangeListener == other.visibleChangeListener
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null act adds 0, as two models without an operation are equal.
        result = 31 * result + (act?.hashCode() ?: 0)
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        result = 31 * result + (visibleChangeListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ActBannerModel_{act=$act}" + super.toString()
}
