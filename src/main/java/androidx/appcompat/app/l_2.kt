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
    }

    private val builder = AlertDialog.Builder(context)

    @JvmField
    val a = Params()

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
        return builder.create()
    }
}
