/*
 * Converts between a JSON object and PaginationModel<T> with Moshi, for one element type T.
 * Reading matches keys by position in a fixed name list, stores each value and clears one bit of a
 * mask per key seen. When all six keys appear, the public constructor is called directly.
 * Otherwise a defaults constructor is looked up by reflection once, cached, and given the mask.
 * Writing emits the same six keys in the same order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Exactly one type argument is required, because types[0] becomes the element type of the data
 * list.
 */
class PaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PaginationModel<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The position of each name here is the index selectName returns, which picks both the branch
     * in fromJson and the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "total",
            "next_offset",
            "next_id",
            "all_total",
            "kol_info")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * The next_offset and all_total fields share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextToken")

    private val nullableKolInfoModelAdapter: JsonAdapter<KolInfoModel?> = moshi.adapter(KolInfoModel::class.java, emptySet(), "kolInfo")

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    override fun fromJson(reader: JsonReader): PaginationModel<T>? {
        var data_: List<T>? = null
        // total is a primitive Int in the constructor, so it starts at 0 rather than null for the
        // reflective call.
        var total: Int? = 0
        var next: Int? = null
        var nextToken: String? = null
        var allTotal: Int? = null
        var kolInfo: KolInfoModel? = null
        // All bits start set, and bit i is cleared when option i is read. For example, reading
        // only data and total leaves 0xfffffffc, so the four still-set bits mark next, nextToken,
        // allTotal and kolInfo for the constructor's defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for data throws. A missing data key only leaves its mask bit
                    // set.
                    data_ = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    next = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nextToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    allTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    kolInfo = nullableKolInfoModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value has exactly the low six bits clear, which means every key was present.
        return if (mask0 == 0xffffffc0.toInt()) {
            PaginationModel(data_!!, total!!, next, nextToken, allTotal, kolInfo)
        } else {
            // Concurrent first calls may each do the lookup. They store the same constructor, so
            // the cache stays consistent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaginationModel<T>> = constructorRef
                    ?: (PaginationModel::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
                            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                            KolInfoModel::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            as Constructor<PaginationModel<T>>)
                            .also { constructorRef = it }
            // The mask goes in the Int parameter, and null fills the marker parameter.
            localConstructor.newInstance(data_, total, next, nextToken, allTotal, kolInfo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaginationModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written under the same names fromJson reads, so output parses back with this
        // adapter.
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("next_offset")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value_.nextToken)
        writer.name("all_total")
        nullableIntAdapter.toJson(writer, value_.allTotal)
        writer.name("kol_info")
        nullableKolInfoModelAdapter.toJson(writer, value_.kolInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PaginationModel)") }
}
