/*
 * Reads and writes MobileModel as a JSON object with the string keys mobile and smscode. fromJson
 * clears one mask bit per key read, bit 0 for mobile and bit 1 for smscode. It calls the
 * constructor directly only when both were read; otherwise it passes the values and the mask to
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef. Both
 * keys reject a JSON null, and toJson always writes both.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sc.ActionReceiver
import java.lang.reflect.Constructor

class MobileModelJsonAdapter(moshi: Moshi) : JsonAdapter<MobileModel>() {
    private val options: Options = Options.of("mobile", "smscode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "mobile"
    )
    
    @Volatile
    private var constructorRef: Constructor<MobileModel>? = null
    override fun fromJson(reader: JsonReader): MobileModel? {
        var mobile: String? = null
        var smsCode: String? = null
        return reader.run {
            beginObject()
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // Unlike a missing key, a null value throws here rather than falling back
                        // to the default.
                        mobile = stringAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("mobile", "mobile", reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        smsCode = stringAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("smsCode", "smscode", reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // When both keys were read, bits 0 and 1 are cleared and the mask is 0xfffffffc, so
            // neither cast can fail.
            if (mask0 == 0xfffffffc.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                MobileModel(
                        mobile = mobile as String,
                        smsCode = smsCode as String
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<MobileModel> = this@MobileModelJsonAdapter.constructorRef ?:
                MobileModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, ActionReceiver.constructorMarker).also { this@MobileModelJsonAdapter.constructorRef = it }
                // With only mobile read, mask0 is 0xfffffffe. mobile is used as given, and because
                // bit 1 is still set, the constructor replaces the null smsCode with its default.
                localConstructor.newInstance(
                        mobile,
                        smsCode,
                        mask0,
                null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: MobileModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("mobile")
            stringAdapter.toJson(this, value.mobile)
            name("smscode")
            stringAdapter.toJson(this, value.smsCode)
            endObject()
        }
    }

    /**
     * 33 is 21 for the prefix, 11 for MobileModel and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MobileModel").append(')')
    }
}
