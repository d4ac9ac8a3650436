package com.google.android.material.datepicker

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.dispatch.TaskRunnable
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.ParseException

/**
 * Material's DateFormatTextWatcher under its shrunk name: reads the date typed into the field of
 * [a] with the format [c]; a date that parses is handed to [b], and text that does not parse sets
 * the field's error about one second after typing stops (TaskRunnable type 18), then calls [a].
 */
abstract class h_2(
    @JvmField val a: TextInputLayout,
    @JvmField val c: DateFormat,
    private val formatString: String,
) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())

    private val setErrorRunnable = TaskRunnable(18, this, formatString)

    /** Told after the field shows the invalid-date error. */
    abstract fun a()

    /** Told of the date typed, null while the field is empty. */
    abstract fun b(selection: Long?)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(setErrorRunnable)
        a.error = null
        b(null)
        if (s.toString().trim().isEmpty()) {
            return
        }
        try {
            val date = c.parse(s.toString()) ?: throw ParseException(s.toString(), 0)
            b(date.time)
        } catch (e: ParseException) {
            handler.postDelayed(setErrorRunnable, 1000L)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
