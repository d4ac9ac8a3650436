package drbg

/** BouncyCastle's SP 800-90A DRBG: makes random bytes, and takes new seed material. */
typealias RandomGenerator = org.bouncycastle.crypto.prng.drbg.SP80090DRBG
