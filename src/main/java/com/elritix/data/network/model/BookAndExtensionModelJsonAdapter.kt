/*
 * Reads and writes BookAndExtensionModel as a JSON object with required "book" and "extension"
 * objects, each decoded by its own adapter from Moshi. It keeps no bit mask and no cached
 * constructor, because both values must appear. fromJson therefore calls the constructor directly
 * after the loop. toJson writes book first, then extension.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sc.Util.missingProperty
import sc.Util.unexpectedNull

class BookAndExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookAndExtensionModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book", "extension"
        )

    private val bookModelAdapter: JsonAdapter<BookModel> = moshi.adapter(
        BookModel::class.java, emptySet(), "book"
    )

    private val bookExtensionModelAdapter: JsonAdapter<BookExtensionModel> = moshi.adapter(
        BookExtensionModel::class.java, emptySet(), "extension"
    )

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BookAndExtensionModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BookAndExtensionModel {
        var book: BookModel? = null
        var extension: BookExtensionModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, and a later duplicate key replaces the
                    // first value.
                    book = bookModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("book", "book", reader)
                }
                1 -> {
                    extension = bookExtensionModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("extension", "extension", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves its local null and raises missingProperty rather than
        // unexpectedNull, so the error tells a missing key apart from an explicit null.
        return BookAndExtensionModel(
            book ?: throw missingProperty("book", "book", reader),
            extension ?: throw missingProperty("extension", "extension", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookAndExtensionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book")
        bookModelAdapter.toJson(writer, value_.book)

        writer.name("extension")
        bookExtensionModelAdapter.toJson(writer, value_.extension)
        writer.endObject()
    }
}
