/*
 * Reads and writes CommentBookModel as a JSON object with keys book_id, book_name, book_status,
 * class_name, book_words and book_cover. fromJson matches each key by its index in options, stores
 * the value in a local, and clears that key's bit in mask0; unknown keys are skipped. After the
 * object closes, the mask selects either the primary constructor or a reflective one that takes
 * the mask, so that properties absent from the JSON keep their declared defaults. toJson writes
 * all six keys in the same order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import json.MoshiUtil
import java.lang.reflect.Constructor

class CommentBookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentBookModel>() {
    /**
     * The key order here fixes the when branch indices 0 to 5 and the mask bits 0x1 to 0x20, so
     * all three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_status", "class_name", "book_words", "book_cover")

    /**
     * This single Int adapter serves book_id, book_status and book_words.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "bookId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bookName",
        )

    /**
     * Cover is the only nullable property, so a JSON null here is stored rather than rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(
            ImageModel::class.java,
            emptySet(),
            "cover",
        )

    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    override fun fromJson(reader: JsonReader): CommentBookModel {
        // These starting values are placeholders: each is either overwritten by its key or
        // replaced by the constructor default through the mask.
        var bookId: Int? = 0

        var className: String? = null
        var bookStatus: Int? = 0
        var bookName: String? = null
        var cover: ImageModel? = null
        var bookWords: Int? = 0

        // All bits start set; a bit still set after the loop marks a key missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property throws, naming both the Kotlin
                    // and the JSON name.
                    bookId =
                        intAdapter.fromJson(reader)
                            ?: throw MoshiUtil.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    className = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    bookWords = intAdapter.fromJson(reader)
                        ?: throw MoshiUtil.unexpectedNull("bookWords", "book_words", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    // A null cover still clears its bit, so it counts as present and stays null
                    // instead of taking the default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // every field was present, so the primary constructor can be used directly
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            CommentBookModel(
                bookId = bookId as Int,
                bookName = bookName as String,
                bookStatus = bookStatus as Int,
                className = className as String,
                bookWords = bookWords as Int,
                cover = cover
            )
        } else {
            // The parameter list is the six properties in declaration order, then the Int mask and
            // the default-constructor marker.
            val constructor =
                constructorRef ?: CommentBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passing mask0 makes each property whose bit is still set take its default, so the
            // placeholder passed for it is ignored.
            constructor.newInstance(
                bookId,
                bookName,
                bookStatus,
                className,
                bookWords,
                cover,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommentBookModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order that options reads them.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.bookStatus)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.bookWords)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CommentBookModel)"
}
