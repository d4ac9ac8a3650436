/*
 * Maps PersonalizedExpandBookModel to and from a JSON object whose single key, expand_content,
 * holds an ExpandBookModel; Moshi's adapter for that type parses and writes it. fromJson uses the
 * primary constructor when the key is present and the cached defaults constructor when it is not.
 * toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.ActionReceiver
import app.util.CommonUtils

class PersonalizedExpandBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedExpandBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expand_content")

    /**
     * Nested objects go through whatever adapter Moshi resolves for ExpandBookModel.
     */
    private val expandBookModelAdapter: JsonAdapter<ExpandBookModel> =
        moshi.adapter(ExpandBookModel::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<PersonalizedExpandBookModel>? = null

    override fun fromJson(reader: JsonReader): PersonalizedExpandBookModel {
        var content: ExpandBookModel? = null
        // Bit 1 is cleared when expand_content is read, so -2 means the key was found.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null expand_content throws rather than using the default.
                    content = expandBookModelAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull(
                        "content", "expand_content", reader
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
        // An empty object {} keeps mask0 at -1, so bit 1 stays set and the defaults constructor
        // gives content its default value.
        return if (mask0 == -2) {
            // all properties present: call the primary constructor
            PersonalizedExpandBookModel(
                content = content as ExpandBookModel,
            )
        } else {
            // The lookup runs only while constructorRef is null; later reads without
            // expand_content reuse the cached constructor.
            val localConstructor: Constructor<PersonalizedExpandBookModel> =
                this.constructorRef ?: PersonalizedExpandBookModel::class.java.getDeclaredConstructor(
                    ExpandBookModel::class.java, Int::class.java, ActionReceiver.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // some properties missing: use the synthetic constructor that applies defaults
            localConstructor.newInstance(
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalizedExpandBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key written here is the one fromJson reads, so the output parses back.
        writer.name("expand_content")
        expandBookModelAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return CommonUtils.concatChecked(49, "GeneratedJsonAdapter(PersonalizedExpandBookModel)", "toString(...)")
    }
}
