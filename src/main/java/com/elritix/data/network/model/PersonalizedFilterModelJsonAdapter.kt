/*
 * Maps PersonalizedFilterModel to and from a JSON object whose key, data, holds a
 * PersonalizedFilterBookModel; the adapter Moshi provides for that type handles the nested object.
 * fromJson builds the model with the primary constructor when data is present and otherwise
 * through the cached Kotlin defaults constructor. toJson writes the data key on every call.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.ActionReceiver
import app.util.CommonUtils

class PersonalizedFilterModelJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedFilterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val personalizedFilterBookModelAdapter: JsonAdapter<PersonalizedFilterBookModel> =
        moshi.adapter(PersonalizedFilterBookModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PersonalizedFilterModel>? = null

    override fun fromJson(reader: JsonReader): PersonalizedFilterModel {
        var data: PersonalizedFilterBookModel? = null
        // Cleared to -2 when data is read; if it stays at -1, the key was absent.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null data value throws, and the error names the property data_ and the
                    // JSON key data.
                    data = personalizedFilterBookModelAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull(
                        "data_", "data", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // unknown key
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Example: {"other": 1} skips the unknown key and keeps mask0 at -1, so the defaults
        // constructor supplies data.
        return if (mask0 == -2) {
            // all properties present: call the primary constructor
            PersonalizedFilterModel(
                data = data as PersonalizedFilterBookModel,
            )
        } else {
            // Found once and cached in constructorRef; the marker class in the signature picks the
            // defaults constructor, and the mask tells it to use data's default.
            val localConstructor: Constructor<PersonalizedFilterModel> =
                this.constructorRef ?: PersonalizedFilterModel::class.java.getDeclaredConstructor(
                    PersonalizedFilterBookModel::class.java, Int::class.java, ActionReceiver.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // some properties missing: use the synthetic constructor that applies defaults
            localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalizedFilterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The nested model is written by the same adapter fromJson reads it with, so the key and
        // its nested format match what fromJson expects.
        personalizedFilterBookModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return CommonUtils.concatChecked(
            45,
            "GeneratedJsonAdapter(PersonalizedFilterModel)",
            "toString(...)"
        )
    }
}
