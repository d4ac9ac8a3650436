package jsonenc

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder

/**
 * The settings of Firebase's JSON data encoder: the encoders for objects and for plain values by
 * class, the encoder for classes without one, and whether null values are left out.
 */
class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    @JvmField val fallbackEncoder: ObjectEncoder<Any>?,
    @JvmField val ignoreNullValues: Boolean,
)
