package com.elritix.data.network

import com.elritix.common.network.NetworkClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import remote.UserActionApiProvider
import retrofit2.Retrofit
import service.ApiService
import java.io.File

/**
 * The network facade of the core store (`coreStore.network`, also reached as `remote` and `api`).
 * It is the main [ApiService] itself, so callers call endpoints on it directly, and it hands out
 * the same service under the names the repositories use ([api], [service], [authService],
 * [requestApi], [bookApi]). The few calls whose callers pass files or bytes are turned into
 * multipart parts here.
 */
class ApiClient private constructor(
    val client: NetworkClient,
    val api: ApiService
) : ApiService by api, UserActionApiProvider {

    constructor(client: NetworkClient) : this(client, client.createService(ApiService::class.java))

    val service: ApiService
        get() = api

    val authService: ApiService
        get() = api

    val requestApi: ApiService
        get() = api

    val bookApi: ApiService
        get() = api

    override val retrofit: Retrofit
        get() = client.retrofit

    /**
     * Sends [token] as the Authorization header of every later request; an empty token signs out.
     */
    fun updateToken(token: String) {
        client.headerInterceptor.value.authorization = token
    }

    /**
     * Uploads [file] as the part "avatar", with the media type "image" and any subtype.
     */
    fun uploadAvatar(file: File) =
        uploadAvatar(MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())))

    /**
     * Posts a feedback: the text values as plain-text parts, each image as a part "images[]"
     * named image<index>.jpg.
     */
    fun postFeed(content: String, book: Int, chapter: Int, system: String, imgs: ArrayList<ByteArray>) =
        postFeed(
            mapOf(
                "content" to content.toTextBody(),
                "book_id" to book.toString().toTextBody(),
                "chapter_id" to chapter.toString().toTextBody(),
                "system" to system.toTextBody()
            ),
            imgs.mapIndexed { index, bytes ->
                MultipartBody.Part.createFormData(
                    "images[]",
                    "image$index.jpg",
                    bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
                )
            }
        )

    private fun String.toTextBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())
}
