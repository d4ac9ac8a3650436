/*
 * Builds a book JSON whose chapter contents are encoded the server's way, parses it with Moshi and
 * expects EndPageBookDecryptor to give back each chapter's original text.
 */
package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test

/** The end page's books arrive with their chapters' text encoded; the app decodes it in place. */
class EndPageBookDecryptorTest {

    /** The server's side: form-URL-encoded UTF-8, XORed with MD5("<book>:<chapter>"), Base64. */
    private fun encode(bookId: Int, chapterId: Int, text: String): String {
        // MD5 gives 16 bytes, so the key repeats along the text: the 17th encoded byte is XORed
        // with key[0] again.
        val key = MessageDigest.getInstance("MD5").digest("$bookId:$chapterId".toByteArray())
        val bytes = URLEncoder.encode(text, "UTF-8").toByteArray()
        return Base64.getEncoder().encodeToString(ByteArray(bytes.size) { (bytes[it].toInt() xor key[it % 16].toInt()).toByte() })
    }

    @Test
    fun chaptersOfAServedBookAreDecodedWithTheirOwnKeys() {
        // '&', '%', '+' and the newline all change under form URL encoding ("100%" is sent as
        // "100%25"), so only an exact un-encoding restores them.
        val first = "第一章 The tide came in & she ran, 100% sure.\nNext line"
        val second = "Chapter two: a+b"
        val json = """{"id":1001,"name":"Lighthouse","chapters":[
            {"chapter_id":1,"content":"${encode(1001, 1, first)}"},
            {"chapter_id":2,"content":"${encode(1001, 2, second)}"}]}"""
        val book = Moshi.Builder().build().adapter(EndPageBookModel::class.java).fromJson(json)!!

        val decoded = EndPageBookDecryptor(book)

        assertEquals(listOf(first, second), decoded.chapters.map { it.content })
    }
}
