package r4

import org.json.JSONObject

/**
 * The Facebook SDK's ErrorReportData under its shrunk name: one error report file, its name [a],
 * its message [b] and when it was written [c] (seconds). Put in a JSON array it reads as its JSON.
 */
class a_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    @JvmField
    var c: Long? = null

    override fun toString(): String {
        val json = JSONObject()
        json.put("timestamp", c)
        json.put("error_message", b)
        return json.toString()
    }
}
