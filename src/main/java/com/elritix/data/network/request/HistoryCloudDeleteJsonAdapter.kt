/*
 * Reads and writes HistoryCloudDelete as a JSON object whose single key, book_id, holds its del
 * string array. fromJson records in a bitmask whether book_id appeared. If it did not, fromJson
 * builds the object through Kotlin's default-argument constructor, found by reflection and cached
 * in constructorRef. toJson always writes book_id, as null when del is null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sc.ActionReceiver
import sc.ConsumerAdapter
import java.lang.reflect.Constructor

class HistoryCloudDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudDelete>() {
    private val options: Options = Options.of("book_id")
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        ConsumerAdapter(String::class.java), emptySet(),
        "del"
    )
    
    @Volatile
    private var constructorRef: Constructor<HistoryCloudDelete>? = null
    override fun fromJson(reader: JsonReader): HistoryCloudDelete? {
        var del: Array<String>? = null
        return reader.run {
            beginObject()
            // All bits set means every parameter uses its default; reading book_id clears bit 0,
            // which gives 0xfffffffe.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null is accepted and still counts as present, so del becomes null
                        // rather than its default; a repeated key keeps the last value.
                        del = nullableArrayOfStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                HistoryCloudDelete(
                        del = del
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<HistoryCloudDelete> = this@HistoryCloudDeleteJsonAdapter.constructorRef ?:
                HistoryCloudDelete::class.java.getDeclaredConstructor(Array<String>::class.java, Int::class.javaPrimitiveType, ActionReceiver.constructorMarker).also { this@HistoryCloudDeleteJsonAdapter.constructorRef = it }
                // Here book_id was absent, so mask0 is still -1 and the constructor ignores the
                // null del in favour of its default; the trailing null fills the last constructor
                // parameter.
                localConstructor.newInstance(
                        del,
                        mask0,
                null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudDelete?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("book_id")
            nullableArrayOfStringAdapter.toJson(this, value.del)
            endObject()
        }
    }

    /**
     * 40 is the exact length: 21 prefix characters, 18 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HistoryCloudDelete").append(')')
    }
}
