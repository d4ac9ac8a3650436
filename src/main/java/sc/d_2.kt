package sc

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * Moshi's generated-adapter error helpers under their shrunk names: j = unexpectedNull (a JSON
 * null for a property that takes none), e = missingProperty (a required property absent), c = the
 * marker type that ends a Kotlin defaults constructor.
 */
object d_2 {
    @JvmField
    val c: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER

    @JvmStatic
    fun j(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun e(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)
}
