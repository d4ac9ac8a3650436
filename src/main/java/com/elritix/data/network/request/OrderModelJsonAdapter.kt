/*
 * Reads and writes OrderModel as a JSON object with the integer keys fee and type. fromJson clears
 * mask bit 0 for fee and bit 1 for type, and builds the object directly when both were read.
 * Otherwise it calls the reflective default-argument constructor cached in constructorRef, so that
 * absent keys take their declared defaults. toJson always writes both values.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sc.ActionReceiver
import java.lang.reflect.Constructor

class OrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderModel>() {
    private val options: Options = Options.of("fee", "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "fee"
    )
    
    @Volatile
    private var constructorRef: Constructor<OrderModel>? = null
    override fun fromJson(reader: JsonReader): OrderModel? {
        // The locals start at 0, not null, so an absent key still passes a valid primitive to the
        // reflective constructor, which ignores it because its mask bit is set.
        var fee: Int? = 0
        var type: Int? = 0
        return reader.run {
            beginObject()
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        fee = intAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("fee", "fee", reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        type = intAdapter.fromJson(reader) ?: throw ActionReceiver.unexpectedNull("type", "type", reader)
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
            // 0xfffffffc means bits 0 and 1 were both cleared, so both values came from the JSON.
            if (mask0 == 0xfffffffc.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                OrderModel(
                        fee = fee as Int,
                        type = type as Int
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<OrderModel> = this@OrderModelJsonAdapter.constructorRef ?:
                OrderModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ActionReceiver.constructorMarker).also { this@OrderModelJsonAdapter.constructorRef = it }
                // For example, {"fee":5} leaves mask0 at 0xfffffffe, so fee 5 is used and type
                // takes the constructor's default rather than the 0 passed in; the trailing null
                // fills the last constructor parameter.
                localConstructor.newInstance(
                        fee,
                        type,
                        mask0,
                null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("fee")
            intAdapter.toJson(this, value.fee)
            name("type")
            intAdapter.toJson(this, value.type)
            endObject()
        }
    }

    /**
     * 32 is 21 for the prefix, 10 for OrderModel and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrderModel").append(')')
    }
}
