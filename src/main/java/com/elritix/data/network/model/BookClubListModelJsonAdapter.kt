/*
 * Parses and writes BookClubListModel as a JSON object with one "list" array, passing the elements
 * to a List<ListDetailModel> adapter from Moshi. fromJson clears bit 0 of a mask when it sees the
 * array. A fully cleared mask selects the public constructor. Otherwise the defaults constructor,
 * found by reflection and kept in constructorRef, supplies the empty default. toJson writes the
 * array in every case.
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

class BookClubListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookClubListModel>() {

    /**
     * Only "list" maps to index 0; every other key returns -1 and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list")

    private val listOfListDetailModelAdapter: JsonAdapter<List<ListDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ListDetailModel::class.java),
            emptySet(),
            "list"
        )

    /**
     * Stays null until an object without "list" is parsed; later parses of that kind skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookClubListModel>? = null

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BookClubListModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BookClubListModel {
        var list: List<ListDetailModel>? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws, naming both the property and the JSON key as
                    // "list".
                    list = listOfListDetailModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list", "list", reader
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
        // Example: {"other":1} leaves mask0 at -1 (0xffffffff), not 0xfffffffe, so the else branch
        // runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BookClubListModel(
                list as List<ListDetailModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BookClubListModel> =
                this.constructorRef ?: BookClubListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A null list is replaced by the default only because its bit in mask0 is still set.
            localConstructor.newInstance(
                list,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookClubListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfListDetailModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
