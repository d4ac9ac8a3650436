package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import dmw.xsdq.app.ui.setting.feedback.preview.PreviewActivity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * As an instance, the no-op callback of a subscription that needs none: run as an [Action] or
 * given a value as a [Consumer], it does nothing. Its companion opens the image preview.
 */
open class v_2 : Action, Consumer<Any?> {

    override fun run() {
    }

    override fun accept(t: Any?) {
    }

    companion object {

        /**
         * The payment sheet of the single product [skuId], which loads its name and price from the
         * server. [amount] and [price] as the opening page knows them, [orderType] the kind of order,
         * [sourcePage] and [sourcePosition] where it was opened from, [eventId], [eventType],
         * [bookId] and [chapterId] the event and book that led there. [flags] is not used.
         */
        @JvmStatic
        fun k(
            skuId: String,
            eventId: String?,
            eventType: String?,
            orderType: Int,
            amount: String,
            price: String,
            sourcePage: String,
            sourcePosition: String?,
            bookId: String? = null,
            chapterId: String? = null,
            flags: Int = 0,
        ): app.ui.payment.dialog.DirectPaymentFragment {
            val fragment = app.ui.payment.dialog.DirectPaymentFragment()
            fragment.arguments = android.os.Bundle().apply {
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_SKU, skuId)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_EVENT_ID, eventId)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_EVENT_TYPE, eventType)
                putInt(app.ui.payment.dialog.DirectPaymentFragment.ARG_ORDER_TYPE, orderType)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_AMOUNT, amount)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_PRICE, price)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_SOURCE_PAGE, sourcePage)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_SOURCE_POSITION, sourcePosition)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_BOOK_ID, bookId)
                putString(app.ui.payment.dialog.DirectPaymentFragment.ARG_CHAPTER_ID, chapterId)
            }
            return fragment
        }

        /** Opens the preview of the images at [images], starting at [position]. */
        @JvmStatic
        fun o(context: Context, images: List<String>, position: Int) {
            context.startActivity(
                Intent(context, PreviewActivity::class.java)
                    .putStringArrayListExtra("thumb", ArrayList(images))
                    .putExtra("position", position)
            )
        }
    }
}
