package okhttp3

import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * OkHttp's media-type parsing and multipart part building under their shrunk name: [i] is
 * `MediaType` parsing (null for a malformed type) and [d] is `MultipartBody.Part.createFormData`.
 */
object m_2 {

    @JvmStatic
    fun i(mediaType: String): MediaType? = mediaType.toMediaTypeOrNull()

    @JvmStatic
    fun d(name: String, filename: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, filename, body)
}
