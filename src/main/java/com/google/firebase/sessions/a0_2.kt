package com.google.firebase.sessions

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

/** Firebase Sessions' SessionEvents under its shrunk name: [b] encodes a session event as JSON. */
class a0_2 private constructor(private val encoder: DataEncoder) {

    /** The JSON text of [value]; null fields are left out. */
    fun k(value: Any): String = encoder.encode(value)

    companion object {
        @JvmField
        val b = a0_2(
            JsonDataEncoderBuilder()
                .registerEncoder(z_2::class.java, g.a)
                .ignoreNullValues(true)
                .build()
        )
    }
}
