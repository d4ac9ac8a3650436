/*
 * Reads and writes CommentChapterModel as a JSON object with keys chapter_id, book_id and
 * chapter_title. fromJson records each key it finds by clearing a bit in mask0 and skips unknown
 * keys. After the object closes, it uses the primary constructor when all three keys were present,
 * or otherwise a cached reflective constructor that gives missing properties their declared
 * defaults. toJson always writes all three keys.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.MoshiUtil
import java.lang.reflect.Constructor

class CommentChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentChapterModel>() {

    /**
     * The index of each name here is both its when branch and its mask bit (0x1, 0x2, 0x4).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "book_id", "chapter_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    override fun fromJson(reader: JsonReader): CommentChapterModel {
        var id: Int? = 0

        // bookId starts from id's placeholder 0; the value is overwritten or replaced by the
        // default.
        var bookId: Int? = id
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the three keys throws, because none of the properties
                    // is nullable.
                    id = intAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("id", "chapter_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("title", "chapter_title", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // every field was present, so the primary constructor can be used directly
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            CommentChapterModel(
                id = id as Int,
                bookId = bookId as Int,
                title = title as String
            )
        } else {
            // The constructor takes id, bookId, title, the Int mask and the marker; it is looked
            // up once and then reused through constructorRef.
            val constructor = constructorRef ?: CommentChapterModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The null fills the marker parameter, and mask0 tells the constructor which arguments
            // to replace with defaults.
            constructor.newInstance(id, bookId, title, mask0, null)
        }
    }

    /**
     * A null value is rejected, so nullable fields holding this model need a nullSafe-wrapped
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CommentChapterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentChapterModel)"
}
