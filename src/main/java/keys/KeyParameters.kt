package keys

/** The shape of a one-time-signature public key: how many chains and the length of each. */
class KeyParameters(val keyCount: Int, val keyLength: Int)
