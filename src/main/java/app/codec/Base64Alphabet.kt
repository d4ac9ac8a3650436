package app.codec

/**
 * The decoding table of standard Base64 text (RFC 4648 alphabet), indexed by byte value 0..255:
 * 0..63 for an alphabet letter, -1 for the '=' padding, -5 for whitespace (tab, line feed,
 * carriage return, space) that the decoder passes over, and -9 for every other byte.
 */
object Base64Alphabet {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    @JvmField
    val decodeTable: ByteArray = ByteArray(256) { -9 }.also { table ->
        for (i in ALPHABET.indices) {
            table[ALPHABET[i].code] = i.toByte()
        }
        table['='.code] = -1
        for (c in charArrayOf('\t', '\n', '\r', ' ')) {
            table[c.code] = -5
        }
    }
}
