package sc

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * The helpers of the generated JSON adapters that import it from here; hands on to Moshi's
 * com.squareup.moshi.internal.Util.
 */
object Util {
    /** The error for a JSON null read where [propertyName] (JSON key [jsonName]) takes no null. */
    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)

    /** The error for a required [propertyName] (JSON key [jsonName]) absent from the object. */
    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    /**
     * The type of the marker parameter that ends a Kotlin defaults constructor (null without
     * Kotlin on the class path).
     */
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
}
