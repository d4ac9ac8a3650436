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
