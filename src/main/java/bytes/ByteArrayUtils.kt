package bytes

/** Byte-array helpers over BouncyCastle's Arrays. */
object ByteArrayUtils {
    /** The arrays joined in order; null arrays add nothing. */
    fun concat(a: ByteArray?, b: ByteArray?, c: ByteArray?): ByteArray =
        org.bouncycastle.util.Arrays.concatenate(a, b, c) ?: ByteArray(0)
}
