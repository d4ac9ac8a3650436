/*
 * Reads and writes CommentPaginationModel JSON for a single type argument T, which serves as both
 * the list element type and the comment_info type. fromJson matches each key against options,
 * decodes it with the matching delegate adapter and clears one bit of mask for each defaulted
 * field it finds. When every such field is present it calls the constructor directly; otherwise it
 * passes mask to the defaults constructor so that absent fields take their declared defaults.
 * toJson writes all six keys in a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import sc.d_2

/**
 * JsonAdapter for [CommentPaginationModel].
 */
class CommentPaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) :
    JsonAdapter<CommentPaginationModel<T>>() {

    /**
     * Moshi passes the type arguments of the requested type, for example [Foo] for
     * CommentPaginationModel<Foo>; any count other than one is rejected.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The index order here is what selectName returns and what the branches in fromJson expect, so
     * reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "total",
        "next_offset",
        "all_total",
        "next_id",
        "comment_info"
    )

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextToken")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "commentInfo")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(CommentPaginationModel)") }

    /**
     * Found once by reflection and reused by later parses; being volatile, a value stored on one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CommentPaginationModel<T>>? = null

    override fun fromJson(reader: JsonReader): CommentPaginationModel<T> {
        var dataValue: List<T>? = null
        var totalValue: Int? = 0
        var nextValue: Int? = null
        var allTotalValue: Int? = null
        var nextTokenValue: String? = null
        var commentInfoValue: T? = null

        // Starts with all bits set; bits 0 to 4 stand for data, total, next, allTotal and
        // nextToken, and each bit is cleared when its key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dataValue = listOfTNullableAnyAdapter.fromJson(reader) ?: throw d_2.j(
                        "data_",
                        "data",
                        reader
                    )
                    mask = mask and -2
                }

                1 -> {
                    totalValue = intAdapter.fromJson(reader) ?: throw d_2.j(
                        "total",
                        "total",
                        reader
                    )
                    mask = mask and -3
                }

                2 -> {
                    // An explicit JSON null stays null here, while an absent next_offset leaves
                    // its bit set and takes the default 0.
                    nextValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    allTotalValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    nextTokenValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                // comment_info has no default and no mask bit; a null or absent value ends in an
                // exception.
                5 -> commentInfoValue = tNullableAnyAdapter.fromJson(reader) ?: throw d_2.j(
                    "commentInfo",
                    "comment_info",
                    reader
                )
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were present. For example,
        // JSON holding only data and comment_info leaves mask at -2, so total, next, allTotal and
        // nextToken get 0, 0, 0 and null.
        if (mask == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CommentPaginationModel(
                data = dataValue as List<T>,
                total = totalValue!!,
                next = nextValue,
                allTotal = allTotalValue,
                nextToken = nextTokenValue,
                commentInfo = commentInfoValue ?: throw d_2.e("commentInfo", "comment_info", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentPaginationModel<T>> = this.constructorRef
                ?: (CommentPaginationModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Object::class.java,
                    Int::class.javaPrimitiveType,
                    d_2.c
                ) as Constructor<CommentPaginationModel<T>>).also { this.constructorRef = it }
            return localConstructor.newInstance(
                dataValue,
                totalValue,
                nextValue,
                allTotalValue,
                nextTokenValue,
                commentInfoValue ?: throw d_2.e("commentInfo", "comment_info", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentPaginationModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("next_offset")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.name("all_total")
        nullableIntAdapter.toJson(writer, value_.allTotal)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value_.nextToken)
        writer.name("comment_info")
        tNullableAnyAdapter.toJson(writer, value_.commentInfo)
        writer.endObject()
    }
}
