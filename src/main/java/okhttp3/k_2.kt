package okhttp3

import okhttp3.RequestBody.Companion.toRequestBody

/** OkHttp's request body of a string under its shrunk name: [c] is `String.toRequestBody`. */
object k_2 {

    @JvmStatic
    fun c(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}
