package androidx.work.impl.model

import android.widget.EditText

/** A shrunk-name holder of the text field [a] it was made for. */
class b_2(@JvmField val a: EditText)
