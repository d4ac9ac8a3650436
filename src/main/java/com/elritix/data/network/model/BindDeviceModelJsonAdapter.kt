/*
 * Maps BindDeviceModel to and from a JSON object with the keys "status" and "token", where
 * "status" carries the model's isBound flag. Each key is decoded by a Boolean or String adapter
 * taken from Moshi. fromJson tracks the keys it saw in a two-bit mask that chooses between the
 * public constructor and a cached defaults constructor. toJson emits both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import sc.Util
import sc.Util.unexpectedNull

class BindDeviceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceModel>() {

    /**
     * selectName returns 0 for "status", 1 for "token" and -1 for anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isBound"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    @Volatile
    private var constructorRef: Constructor<BindDeviceModel>? = null

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BindDeviceModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindDeviceModel {

        // Starts at false, not null, because the defaults constructor takes a primitive boolean,
        // so newInstance needs a non-null placeholder when the key is absent; the still-set bit
        // makes the constructor ignore it.
        var status: Boolean? = false
        var token: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isBound", "status", reader
                    )
                    // Bit 0 tracks status.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "token", "token", reader
                    )
                    // Bit 1 tracks token; clearing both bits gives 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only "token" leaves mask0 at 0xfffffffd, so the reflective branch
        // runs and isBound takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BindDeviceModel(
                status!!,
                token as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BindDeviceModel> =
                this.constructorRef ?: BindDeviceModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // token can be null here only while its bit is still set, and in that case the default
            // replaces it.
            localConstructor.newInstance(
                status,
                token,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: BindDeviceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // The isBound property is written under the JSON name "status", matching how fromJson
        // reads it.
        booleanAdapter.toJson(writer, value_.isBound)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
