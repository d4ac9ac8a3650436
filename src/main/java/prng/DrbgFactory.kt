package prng

import org.bouncycastle.crypto.prng.drbg.SP80090DRBG

/** A source of entropy for a DRBG: how much it yields and the bytes themselves. */
interface EntropyInput {
    fun entropyBits(): Int

    fun readEntropy(): ByteArray
}

/** Makes a DRBG seeded from the entropy given. */
interface DrbgFactory {
    fun instantiate(entropy: EntropyInput): SP80090DRBG
}
