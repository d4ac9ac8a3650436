package drbg

import org.bouncycastle.crypto.Digest

/** The hash helpers of the SP 800-90A Hash_DRBG. */
object DrbgHashing {
    /** The highest security strength (bits) each digest supports. */
    val strengths: Map<String, Int> = mapOf(
        "SHA-1" to 128,
        "SHA-224" to 192,
        "SHA-256" to 256,
        "SHA-384" to 256,
        "SHA-512" to 256,
        "SHA-512/224" to 192,
        "SHA-512/256" to 256,
    )

    /**
     * Hash_df (SP 800-90A 10.3.1): hashes counter, bit length and [seedMaterial] again and again
     * and keeps the first [seedLength] bits.
     */
    fun derive(digest: Digest, seedMaterial: ByteArray, seedLength: Int): ByteArray {
        val temp = ByteArray((seedLength + 7) / 8)
        val len = temp.size / digest.digestSize
        var counter = 1
        val dig = ByteArray(digest.digestSize)
        for (i in 0..len) {
            digest.update(counter.toByte())
            digest.update((seedLength shr 24).toByte())
            digest.update((seedLength shr 16).toByte())
            digest.update((seedLength shr 8).toByte())
            digest.update(seedLength.toByte())
            digest.update(seedMaterial, 0, seedMaterial.size)
            digest.doFinal(dig, 0)
            val bytesToCopy = if (temp.size - i * dig.size > dig.size) dig.size else temp.size - i * dig.size
            System.arraycopy(dig, 0, temp, i * dig.size, bytesToCopy)
            counter++
        }
        // A seed length that is not a whole number of bytes keeps only its top bits.
        if (seedLength % 8 != 0) {
            val shift = 8 - seedLength % 8
            var carry = 0
            for (i in temp.indices) {
                val b = temp[i].toInt() and 0xff
                temp[i] = ((b ushr shift) or (carry shl (8 - shift))).toByte()
                carry = b
            }
        }
        return temp
    }
}
