package arrays

/** Array helpers over BouncyCastle's Arrays. */
object ArrayUtils {
    /** A deep copy: a new outer array holding a copy of every inner array (nulls stay null). */
    fun cloneArrays(data: Array<ByteArray?>): Array<ByteArray?> =
        org.bouncycastle.util.Arrays.clone(data)
}
