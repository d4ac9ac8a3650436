package crypto

import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64

/**
 * The encoding of the chapter text that the server sends with the end-page books (see
 * EndPageBookDecryptor): the text is form-URL-encoded (UTF-8), its bytes are XORed with a key
 * of the book and the chapter, and the result is sent as Base64. [contentBytes] undoes the last
 * two steps, [decode] the first. It also holds the chapter status as text ([format]) and the check
 * of the save times stored beside cached entries ([isValidTime]).
 */
object ChapterStatusText {

    /**
     * The bytes of the encoded [content] of chapter [chapterId] of book [bookId]: [content] as
     * Base64 (line breaks allowed), each byte XORed with the key of [key], cycling through it.
     */
    @JvmStatic
    fun contentBytes(bookId: Int, chapterId: Int, content: String): ByteArray {
        val key = key(bookId, chapterId)
        val bytes = Base64.getMimeDecoder().decode(content)
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor key[i % key.size].toInt()).toByte()
        }
        return bytes
    }

    /** The text of form-URL-encoded (UTF-8) [text]: "%XX" sequences and "+" for a space. */
    @JvmStatic
    fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

    /**
     * The status code of a chapter (0 free, 1 bought, 2 to be bought) as the text the chapter
     * models keep it in.
     */
    @JvmStatic
    fun format(status: Int): String = status.toString()

    /**
     * Whether [time] (milliseconds) is a save time at all: set, and not later than now. An entry
     * never saved has time 0.
     */
    @JvmStatic
    fun isValidTime(time: Long): Boolean = time > 0L && time <= System.currentTimeMillis()

    /** The key of a chapter: the 16 MD5 bytes of "<bookId>:<chapterId>" in UTF-8. */
    @JvmStatic
    fun key(bookId: Int, chapterId: Int): ByteArray =
        MessageDigest.getInstance("MD5").digest("$bookId:$chapterId".toByteArray(Charsets.UTF_8))
}
