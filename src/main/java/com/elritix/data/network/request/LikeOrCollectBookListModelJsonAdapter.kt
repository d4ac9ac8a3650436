/*
 * Reads and writes LikeOrCollectBookListModel as a JSON object with three integer keys, section,
 * sd_id and interact_opt, all through one shared Int adapter. No parameter has a default, so
 * fromJson needs no bitmask or reflection. Each key must be present and non-null, and the
 * constructor runs only after the whole object has been consumed. toJson writes all three keys in
 * a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sc.ActionReceiver

class LikeOrCollectBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<LikeOrCollectBookListModel>() {
    private val options: Options = Options.of("section", "sd_id", "interact_opt")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "section"
    )
    
    override fun fromJson(reader: JsonReader): LikeOrCollectBookListModel? {
        var section: Int? = null
        var sdId: Int? = null
        var interactOpt: Int? = null
        return reader.run {
            beginObject()
            // selectName gives the key's index in options, 0 to 2, or -1 for any other key, which
            // is then skipped together with its value.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null throws at once instead of being stored; a repeated key keeps
                        // its last value.
                        section = intAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("section", "section", reader)
                    }
                    1 -> {
                        sdId = intAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("id", "sd_id", reader)
                    }
                    2 -> {
                        interactOpt = intAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("opt",  "interact_opt", reader)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // A key that never appeared leaves its local null, and the elvis throws the
            // missing-property error, so {"section":1,"sd_id":2} fails on interact_opt.
            LikeOrCollectBookListModel(
                    section = section ?: throw ActionReceiver.missingProperty("section", "section", reader),
                    sdId = sdId ?: throw ActionReceiver.missingProperty("id", "sd_id", reader),
                    interactOpt = interactOpt ?: throw ActionReceiver.missingProperty("opt", "interact_opt", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LikeOrCollectBookListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("section")
            intAdapter.toJson(this, value.section)
            name("sd_id")
            intAdapter.toJson(this, value.sdId)
            name("interact_opt")
            intAdapter.toJson(this, value.interactOpt)
            endObject()
        }
    }

    /**
     * 48 is 21 for the prefix, 26 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LikeOrCollectBookListModel").append(')')
    }
}
