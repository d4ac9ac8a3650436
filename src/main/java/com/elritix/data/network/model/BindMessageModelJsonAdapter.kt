/*
 * Converts BindMessageModel to and from a JSON object that holds one "accounts" array of strings,
 * decoded through a List<String> adapter from Moshi. fromJson builds a one-bit mask. If the array
 * was present, the mask selects the public constructor. If not, it selects a cached defaults
 * constructor, so the declared empty list is used. toJson always writes the array, even when it is
 * empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import sc.Util
import sc.Util.unexpectedNull
import sj.Types

class BindMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindMessageModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("accounts")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "accounts"
    )

    /**
     * Looked up by parameter types on the first parse without "accounts" and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<BindMessageModel>? = null

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BindMessageModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindMessageModel {

        var accounts: List<String>? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An array that is present but null throws; it is not replaced by the empty
                    // default.
                    accounts = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accounts", "accounts", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bit 0 was cleared, which means accounts holds a decoded non-null list.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BindMessageModel(
                accounts as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BindMessageModel> =
                this.constructorRef ?: BindMessageModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing mask0 = -1 with a null accounts argument makes the constructor substitute
            // the declared listOf().
            localConstructor.newInstance(
                accounts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BindMessageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfStringAdapter.toJson(writer, value_.accounts)
        writer.endObject()
    }

}
