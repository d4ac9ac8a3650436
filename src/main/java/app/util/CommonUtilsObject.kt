package app.util

import com.qiyukf.nimlib.push.packet.c.f
import com.qiyukf.nimlib.push.packet.model.Property
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Small string and JSON-adapter steps shared by the generated Moshi adapters and the LINE token
 * storage, called as CommonUtils.x(...).
 */
object CommonUtils {

    /**
     * Decodes one property of [packet] into [offsets] and returns [total] + [padding], the next
     * index of a decode loop (the QiYu response decoders' step).
     */
    @JvmStatic
    fun addEncodedPacket(packet: f, offsets: MutableList<in Property>, total: Int, padding: Int): Int =
        app.util.addEncodedPacket(packet, offsets, total, padding)

    /** [a] followed by [b]; a null b is appended as "null". */
    @JvmStatic
    fun concat(a: String, b: String?): String = "$a$b"

    /** Appends [a] and [b] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendPair(builder: StringBuilder, a: String?, b: String?): String =
        builder.append(a).append(b).toString()

    /**
     * [text] built in a builder of the given [capacity]; [expression] names the value for the
     * not-null check.
     */
    @JvmStatic
    fun concatChecked(capacity: Int, text: String?, expression: String): String {
        val result = StringBuilder(capacity).append(text).toString()
        checkNotNull(result) { expression }
        return result
    }

    /** Same as [concatChecked]. */
    @JvmStatic
    fun sizedString(capacity: Int, text: String?, expression: String): String =
        concatChecked(capacity, text, expression)

    /**
     * Starts reading a JSON object: [reader] must not be null ([paramName] names it), the object
     * is opened and [value] is returned as the field's starting value.
     */
    @JvmStatic
    fun readNullableInt(reader: JsonReader?, paramName: String, value: Int): Int? {
        requireNotNull(reader) { "Parameter specified as non-null is null: method $paramName" }
        val result: Int? = value
        reader.beginObject()
        return result
    }

    /** Writes [value] with [adapter], then the next property [name]. */
    @JvmStatic
    fun writeNamedValue(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}
