package com.facebook.internal

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** The Facebook SDK's Utility helpers under their shrunk name. */
object l0_2 {
    /** The lower-case hex digest of [bytes] by [algorithm], or null when it is not available. */
    @JvmStatic
    fun v(algorithm: String, bytes: ByteArray): String? {
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            return null
        }
        digest.update(bytes)
        val hash = digest.digest()
        val builder = StringBuilder()
        for (b in hash) {
            builder.append(Integer.toHexString(b.toInt() shr 4 and 0xf))
            builder.append(Integer.toHexString(b.toInt() and 0xf))
        }
        return builder.toString()
    }

    /**
     * Whether the app restricts Facebook's data processing (limited data use); the app sets no
     * such option, so it is not restricted.
     */
    @JvmStatic
    fun z(): Boolean = false

    /** Validate.notNull for a batch of requests: [requests] must be given. */
    @JvmStatic
    fun H(requests: Any?) {
        if (requests == null) throw NullPointerException("Argument 'requests' cannot be null")
    }
}
