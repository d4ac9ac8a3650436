/*
 * Maps PersonalizedConfigModel to and from a JSON object with the keys ui_type and update_tip.
 * fromJson clears one mask bit per key it reads and uses the primary constructor only when both
 * arrived. Otherwise it calls the Kotlin defaults constructor, found by reflection and kept in
 * constructorRef. toJson writes ui_type, then update_tip.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.ActionReceiver
import app.util.CommonUtils

class PersonalizedConfigModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalizedConfigModel>() {
    /**
     * Index 0 is ui_type and index 1 is update_tip, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ui_type", "update_tip")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "uiType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "updateTip")

    @Volatile
    private var constructorRef: Constructor<PersonalizedConfigModel>? = null

    override fun fromJson(reader: JsonReader): PersonalizedConfigModel {
        var uiType: Int? = CommonUtils.readNullableInt(reader, "reader", 0)
        var updateTip: String? = null
        // Reading ui_type clears bit 1 and update_tip clears bit 2; with both read, -1 and ~1 and
        // ~2 = -4.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null values are rejected here, so a null ui_type fails the read instead of
                    // taking the default.
                    uiType = intAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull(
                        "uiType", "ui_type", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    updateTip =
                        stringAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull(
                            "updateTip", "update_tip", reader
                        )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // unknown key
                    reader.skipName()
                    // Keys outside the options are passed over, so extra fields in the payload do
                    // not stop parsing.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Example: {"ui_type": 3} leaves mask0 at -2, so the else branch runs with bit 2 set and
        // updateTip takes its default.
        return if (mask0 == -4) {
            // all properties present: call the primary constructor
            PersonalizedConfigModel(
                uiType = uiType!!,
                updateTip = updateTip as String,
            )
        } else {
            // The parameters are uiType, updateTip, the mask and the marker; the marker type is
            // what picks the defaults constructor over the primary one.
            val localConstructor: Constructor<PersonalizedConfigModel> =
                this.constructorRef ?: PersonalizedConfigModel::class.java.getDeclaredConstructor(
                    Int::class.java, String::class.java, Int::class.java,
                    ActionReceiver.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // some properties missing: use the synthetic constructor that applies defaults
            localConstructor.newInstance(
                uiType,
                updateTip,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalizedConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ui_type")
        CommonUtils.writeNamedValue(
            value_.uiType,
            intAdapter,
            writer,
            "update_tip"
        )
        stringAdapter.toJson(writer, value_.updateTip)
        writer.endObject()
    }

    override fun toString(): String {
        return CommonUtils.concatChecked(
            45,
            "GeneratedJsonAdapter(PersonalizedConfigModel)",
            "toString(...)"
        )
    }
}
