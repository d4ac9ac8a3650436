/*
 * Converts RecommendBookListModel to and from a JSON object for Moshi. fromJson matches each key
 * against a fixed option table, decodes its value through one of four delegate adapters, and
 * clears one mask bit for each property it sees. When all eight arrive, it calls the primary
 * constructor directly. Otherwise it looks up the synthetic defaults constructor by reflection
 * once, caches it, and passes the mask so that absent properties take their declared defaults.
 * toJson writes all eight keys back in option order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import sc.d_2

class RecommendBookListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendBookListModel>() {

    /**
     * A key's position in this list is the index selectName returns, and the when branches and
     * mask bits depend on it: sd_id is 0 with bit 0x1, up to sd_type at 7 with bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sd_id",
            "sd_title",
            "sd_book_count",
            "total_pv",
            "source_total_pv",
            "book_cover",
            "subclass_list",
            "sd_type")

    /**
     * One adapter is shared by id, count, sourceTotalPv and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
            moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "subclassName")

    /**
     * Volatile so that a constructor cached on one thread is visible on others; if two threads
     * race, both simply look it up.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendBookListModel>? = null

    /**
     * Capacity 44 is exactly the length of the finished text.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RecommendBookListModel").append(')') }

    override fun fromJson(reader: JsonReader): RecommendBookListModel {
        reader.beginObject()
        // These placeholders matter only once a value is read: an unread property keeps its mask
        // bit, and the constructor then uses the default instead of the placeholder.
        var type = 0
        var id = 0
        var count = 0
        var sourceTotalPv = 0
        var title: String? = null
        var totalPv: String? = null
        var cover: ImageModel? = null
        var subclassName: List<String>? = null
        // Each property read from JSON clears its bit; -256 means all eight were present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a known key that
                    // repeats hits its branch again, and the later value wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-nullable property throws here instead of
                    // falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw d_2.j("id", "sd_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw d_2.j("title", "sd_title", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    count = intAdapter.fromJson(reader) ?: throw d_2.j("count", "sd_book_count", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw d_2.j("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    sourceTotalPv = intAdapter.fromJson(reader)
                            ?: throw d_2.j("sourceTotalPv", "source_total_pv", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Only cover accepts null, so a JSON null is stored and still clears its bit,
                    // which gives the same result as the default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    subclassName = listOfStringAdapter.fromJson(reader)
                            ?: throw d_2.j("subclassName", "subclass_list", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    type = intAdapter.fromJson(reader) ?: throw d_2.j("type", "sd_type", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, with bits 0 to 7 all cleared. JSON lacking only sd_type leaves -1
        // with bits 0 to 6 cleared, which is -128, so it takes the reflective path.
        if (mask0 == -256) {
            // The casts hold because each reference bit is cleared only after a non-null read.
            return RecommendBookListModel(
                    id = id,
                    title = title as String,
                    count = count,
                    totalPv = totalPv as String,
                    sourceTotalPv = sourceTotalPv,
                    cover = cover,
                    subclassName = subclassName as List<String>,
                    type = type
            )
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            val localConstructor: Constructor<RecommendBookListModel> = this.constructorRef
                    ?: RecommendBookListModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            ImageModel::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            d_2.c
                    ).also { this.constructorRef = it }
            // The mask follows the eight property values so the constructor can tell which ones to
            // replace with defaults; a trailing null comes last.
            return localConstructor.newInstance(
                    id,
                    title,
                    count,
                    totalPv,
                    sourceTotalPv,
                    cover,
                    subclassName,
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendBookListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in option order, even when its value equals the default.
        writer.beginObject()
        writer.name("sd_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("sd_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sd_book_count")
        intAdapter.toJson(writer, value_.count)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value_.sourceTotalPv)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("subclass_list")
        listOfStringAdapter.toJson(writer, value_.subclassName)
        writer.name("sd_type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
