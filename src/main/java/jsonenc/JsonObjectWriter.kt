/*
 * Encodes values as JSON into a Writer with a Firebase JsonDataEncoderBuilder, set up from the
 * given object and value encoders, an optional fallback encoder and the null-value setting. The
 * encoder is built once at construction. Calls to add can repeat, and finish then flushes the
 * writer.
 */
package jsonenc

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/**
 * Writes values as JSON to [jsonWriter] with Firebase's JSON data encoder set up from the given
 * encoders: [add] writes one value, [finish] flushes what was written.
 */
class JsonObjectWriter(
    val jsonWriter: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>?,
    ignoreNullValues: Boolean,
) {
    private val encoder: DataEncoder = JsonDataEncoderBuilder().also { builder ->
        for ((type, encoder) in objectEncoders) {
            builder.registerEncoder(type as Class<Any>, encoder as ObjectEncoder<Any>)
        }
        for ((type, encoder) in valueEncoders) {
            builder.registerEncoder(type as Class<Any>, encoder as ValueEncoder<Any>)
        }
        // The fallback is registered only when one is given; otherwise the builder keeps its own
        // default.
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder)
        }
        builder.ignoreNullValues(ignoreNullValues)
    }.build()

    /**
     * Returns this so calls chain; this code adds no separator between successive values.
     */
    fun add(value: Any?): JsonObjectWriter {
        // A null is written as the literal null directly, without passing through the encoder.
        if (value == null) {
            jsonWriter.write("null")
        } else {
            encoder.encode(value, jsonWriter)
        }
        return this
    }

    /**
     * Flushes only; the writer stays open and remains owned by the caller.
     */
    fun finish() = jsonWriter.flush()
}
