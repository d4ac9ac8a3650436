package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

/**
 * AlertDialog.Builder under its shrunk name: [a] holds the texts set field by field (d the title,
 * f the message, k the negative button's text, which only dismisses); [b] sets the neutral
 * button, [d] the positive one, and [a] builds the dialog.
 */
class l_2(context: Context) {

    /** The texts of the dialog being built. */
    class Params {
        @JvmField var d: CharSequence? = null
        @JvmField var f: CharSequence? = null
        @JvmField var k: CharSequence? = null

        /** The context the dialog is built in. */
        lateinit var a: Context

        /** The negative button's text ([i]) and listener ([j]). */
        @JvmField var i: CharSequence? = null
        @JvmField var j: DialogInterface.OnClickListener? = null

        /** Told when the dialog goes away, by any button or by cancelling. */
        @JvmField var l: DialogInterface.OnDismissListener? = null
    }

    private val builder = AlertDialog.Builder(context)

    @JvmField
    val a = Params()

    init {
        a.a = context
    }

    /** The positive button, with its text [textId]. */
    fun c(textId: Int, listener: DialogInterface.OnClickListener?): l_2 {
        builder.setPositiveButton(textId, listener)
        return this
    }

    fun b(text: CharSequence, listener: DialogInterface.OnClickListener?): l_2 {
        builder.setNeutralButton(text, listener)
        return this
    }

    fun d(text: CharSequence, listener: DialogInterface.OnClickListener?): l_2 {
        builder.setPositiveButton(text, listener)
        return this
    }

    fun a(): AlertDialog {
        a.d?.let { builder.setTitle(it) }
        a.f?.let { builder.setMessage(it) }
        a.k?.let { builder.setNegativeButton(it, null) }
        a.i?.let { builder.setNegativeButton(it, a.j) }
        a.l?.let { builder.setOnDismissListener(it) }
        return builder.create()
    }
}
