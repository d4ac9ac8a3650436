package hashing

/** BouncyCastle's message digest. */
typealias MessageDigester = org.bouncycastle.crypto.Digest
