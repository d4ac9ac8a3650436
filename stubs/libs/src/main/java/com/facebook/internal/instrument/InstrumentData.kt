package com.facebook.internal.instrument

import java.io.File
import org.json.JSONObject

/**
 * Stand-in for the Facebook SDK's InstrumentData (Facebook is an outside host): one crash-shield
 * report [file] and the JSON read from it. [a] says whether it is a report worth sending; [clear]
 * deletes the file once sent. It reads as its JSON.
 */
class InstrumentData(private val file: File) {

    private val json: JSONObject? = try {
        JSONObject(file.readText())
    } catch (e: Exception) {
        null
    }

    /** Whether the file held a report with a timestamp and a stack trace. */
    fun a(): Boolean = json != null && json.has("timestamp") && json.has("callstack")

    fun clear() {
        file.delete()
    }

    override fun toString(): String = json?.toString() ?: ""
}
