/*
 * Reads and writes HistoryCloudSave as a JSON object with one key, books, carrying the save string
 * array. fromJson tracks in bit 0 of a mask whether books was seen. It calls the plain constructor
 * when books was seen, and otherwise the reflective default-argument constructor cached in
 * constructorRef. toJson writes books unconditionally, as null for a null array.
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

class HistoryCloudSaveJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudSave>() {
    private val options: Options = Options.of("books")
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        ConsumerAdapter(String::class.java), emptySet(),
        "save"
    )
    
    @Volatile
    private var constructorRef: Constructor<HistoryCloudSave>? = null
    override fun fromJson(reader: JsonReader): HistoryCloudSave? {
        var save: Array<String>? = null
        return reader.run {
            beginObject()
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // Unknown keys are skipped below, so an object like {"other":1} leaves
                        // save null and the mask at -1.
                        save = nullableArrayOfStringAdapter.fromJson(reader)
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
                HistoryCloudSave(
                        save = save
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<HistoryCloudSave> = this@HistoryCloudSaveJsonAdapter.constructorRef ?:
                HistoryCloudSave::class.java.getDeclaredConstructor(Array<String>::class.java, Int::class.javaPrimitiveType, ActionReceiver.constructorMarker).also { this@HistoryCloudSaveJsonAdapter.constructorRef = it }
                // mask0 here is -1, and its set bit 0 makes the constructor use the default for
                // save instead of the null passed in.
                localConstructor.newInstance(
                        save,
                        mask0,
                null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryCloudSave?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("books")
            nullableArrayOfStringAdapter.toJson(this, value.save)
            endObject()
        }
    }

    /**
     * 38 is 21 for the prefix, 16 for HistoryCloudSave and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HistoryCloudSave").append(')')
    }
}
