/*
 * Generates pseudorandom bytes by the SP 800-90A Hash_DRBG. The public fields must all be assigned
 * before generate or reseed is called, with v and constant seedLength bits long. generate turns v
 * into output with hashgen, then steps v forward with its own hash, the constant and the request
 * count. reseed rebuilds v and the constant from fresh entropy through DrbgHashing.derive. One
 * digest object is shared by every hashing step.
 */
package drbg

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG
import prng.EntropyInput

/**
 * A Hash_DRBG (SP 800-90A 10.1.1) once instantiated: its digest, entropy source, strength and
 * seed length, the working state [v] and [constant], and how many requests since the last seed.
 */
class HashDrbgState : SP80090DRBG {
    lateinit var digest: Digest
    lateinit var entropySource: EntropyInput
    var securityStrength = 0
    var seedLength = 0
    lateinit var v: ByteArray
    lateinit var constant: ByteArray
    var reseedCounter = 0L

    /**
     * The digest's output in bits, for example 256 for SHA-256.
     */
    override fun getBlockSize(): Int = digest.digestSize * 8

    /**
     * Fills [output] (at most 2^19 bits a request), returning -1 when a reseed is due and none
     * was asked for; [predictionResistant] reseeds first.
     */
    override fun generate(output: ByteArray, additionalInput: ByteArray?, predictionResistant: Boolean): Int {
        // hashgen yields lengthInBits / 8 bytes, so the output array is filled exactly; 32 bytes
        // ask for 256 bits, well under the cap.
        val numberOfBits = output.size * 8
        require(numberOfBits <= MAX_BITS_REQUEST) { "Number of bits per request limited to $MAX_BITS_REQUEST" }
        if (reseedCounter > RESEED_MAX) {
            return -1
        }
        // A reseed already mixes the additional input into v, so it is dropped afterwards rather
        // than added a second time.
        var extra = additionalInput
        if (predictionResistant) {
            reseed(extra)
            extra = null
        }
        if (extra != null) {
            // v += Hash(0x02 || v || input), with the shorter hash added at v's low end.
            val w = hash(byteArrayOf(0x02) + v + extra)
            addTo(v, w)
        }
        // hashgen works on a copy of v. Afterwards v becomes v + Hash(0x03 || v) + constant +
        // reseedCounter, modulo 2^seedLength.
        val rv = hashgen(v, numberOfBits)
        val h = hash(byteArrayOf(0x03) + v)
        addTo(v, h)
        addTo(v, constant)
        addTo(v, longToBytes(reseedCounter))
        reseedCounter++
        System.arraycopy(rv, 0, output, 0, output.size)
        return numberOfBits
    }

    override fun reseed(additionalInput: ByteArray?) {
        val entropy = entropySource.readEntropy()
        // Needs at least ceil(securityStrength / 8) bytes, for example 32 for strength 256.
        check(entropy.size >= (securityStrength + 7) / 8) { "Insufficient entropy provided by entropy source" }
        // The new constant is derived from the new v, so v must be replaced first.
        val seedMaterial = byteArrayOf(0x01) + v + entropy + (additionalInput ?: ByteArray(0))
        v = DrbgHashing.derive(digest, seedMaterial, seedLength)
        constant = DrbgHashing.derive(digest, byteArrayOf(0x00) + v, seedLength)
        // Counts the requests since this seed; generate returns -1 once the count passes 2^47.
        reseedCounter = 1
    }

    /**
     * doFinal also resets the digest, so hash, hashgen and DrbgHashing.derive can take turns with
     * it.
     */
    private fun hash(input: ByteArray): ByteArray {
        val out = ByteArray(digest.digestSize)
        digest.update(input, 0, input.size)
        digest.doFinal(out, 0)
        return out
    }

    /** Hashgen (10.1.1.4): hashes data, data + 1, ... until enough bits are made. */
    private fun hashgen(input: ByteArray, lengthInBits: Int): ByteArray {
        // The m + 1 passes cover the byte count, and the last pass copies only the remainder. For
        // 55 bytes from SHA-256 that is 32 + 23, and nothing at all when the count is a whole
        // number of digests.
        val m = lengthInBits / 8 / digest.digestSize
        // Copied so that counting data up by one leaves v untouched.
        val data = input.copyOf()
        val w = ByteArray(lengthInBits / 8)
        val dig = ByteArray(digest.digestSize)
        for (i in 0..m) {
            digest.update(data, 0, data.size)
            digest.doFinal(dig, 0)
            val bytesToCopy = if (w.size - i * dig.size > dig.size) dig.size else w.size - i * dig.size
            System.arraycopy(dig, 0, w, i * dig.size, bytesToCopy)
            addTo(data, ONE)
        }
        return w
    }

    /** Adds [b] to [longer] as big-endian numbers, modulo 2^(8 * longer.size). */
    private fun addTo(longer: ByteArray, b: ByteArray) {
        // b lines up with the low (right) end and must be no longer. For example, [0x00, 0xFF] +
        // [0x01] wraps the low byte to 0x00 with carry 1, which lifts the high byte to 0x01.
        val off = longer.size - b.size
        var carry = 0
        for (i in b.size downTo 1) {
            val res = (longer[off + i - 1].toInt() and 0xff) + (b[i - 1].toInt() and 0xff) + carry
            carry = if (res > 0xff) 1 else 0
            longer[off + i - 1] = res.toByte()
        }
        // Carries on through the bytes above b; a carry out of the top byte is dropped.
        for (i in off downTo 1) {
            val res = (longer[i - 1].toInt() and 0xff) + carry
            carry = if (res > 0xff) 1 else 0
            longer[i - 1] = res.toByte()
        }
    }

    /**
     * Big-endian; 1 becomes seven zero bytes and then 0x01.
     */
    private fun longToBytes(value: Long): ByteArray = ByteArray(8) { (value ushr (56 - 8 * it)).toByte() }

    companion object {
        private val ONE = byteArrayOf(1)
        private const val RESEED_MAX = 1L shl 47
        /**
         * 2^19 bits is 65536 bytes of output per request.
         */
        private const val MAX_BITS_REQUEST = 1 shl 19

        /** The seed length (bits) SP 800-90A sets for each digest. */
        val seedLengths: Map<String, Int> = mapOf(
            "SHA-1" to 440,
            "SHA-224" to 440,
            "SHA-256" to 440,
            "SHA-512/256" to 440,
            "SHA-512/224" to 440,
            "SHA-384" to 888,
            "SHA-512" to 888,
        )
    }
}
