/*
 * Checks how ExceptionTransform.toResolvedError turns failures into resolved errors with a code, a
 * description and the HTTP status. An error body's code and desc are kept, an expired-session code
 * also reaches the expired callback, and other failures get fixed negative codes. An error that
 * has already been resolved comes back as the same instance.
 */
package com.elritix.common.transform

import com.elritix.common.network.model.MessageModel
import com.squareup.moshi.JsonDataException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class ExceptionTransformTest {

    /**
     * Builds the HttpException Retrofit throws for a non-2xx reply, carrying the given JSON body.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorBodyGivesItsCodeAndDescWithTheHttpStatus() {
        val e = ExceptionTransform.toResolvedError(httpError(400, """{"code":9006,"desc":"Not enough coins"}"""))
        assertEquals(9006, e.code)
        assertEquals("Not enough coins", e.desc)
        // exCode holds the HTTP status, while code holds the body's own code.
        assertEquals(400, e.exCode)
    }

    @Test
    fun expiredSessionCodesAreBroadcastToTheExpiredCallback() {
        val seen = mutableListOf<Any>()
        val e = ExceptionTransform.toResolvedError(httpError(401, """{"code":5004,"desc":"Session expired"}"""))
        // The callback is registered only after the error was resolved and disposed right away, so
        // the assertion holds only if the expired message reaches a callback registered later.
        ExceptionTransform.registerExpiredCallback { seen.add(it) }.dispose()
        assertEquals(5004, e.code)
        assertEquals(listOf<Any>(MessageModel(5004, "Session expired")), seen)
    }

    @Test
    fun unreadableBodiesAndOtherFailuresGetTheFixedCodes() {
        // An empty 500 body can't be read, giving -2; an IOException gives -1 and a
        // JsonDataException gives -4.
        assertEquals(-2, ExceptionTransform.toResolvedError(httpError(500, "")).code)
        assertEquals(-1, ExceptionTransform.toResolvedError(IOException("reset")).code)
        assertEquals(-4, ExceptionTransform.toResolvedError(JsonDataException("bad")).code)
        val resolved = ExceptionTransform.toResolvedError(IOException())
        // Resolving an already-resolved error returns that same object instead of wrapping it
        // again.
        assertSame(resolved, ExceptionTransform.toResolvedError(resolved))
    }
}
