package zg

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/*
 * The shrunk members that the header interceptor calls on OkHttp's interceptor chain, the request,
 * the URL and their builders. Each hands on to the OkHttp call of the same meaning.
 */

/** The chain's request. */
val Interceptor.Chain.e: Request
    get() = request()

/** Sends [request] on down the chain. */
fun Interceptor.Chain.b(request: Request): Response = proceed(request)

/** The request's URL. */
val Request.b: HttpUrl
    get() = url

/** A builder holding this request. */
fun Request.w(): Request.Builder = newBuilder()

/** A builder holding this URL. */
fun HttpUrl.f(): HttpUrl.Builder = newBuilder()

/** Adds the query parameter [name] with [value]. */
fun HttpUrl.Builder.a(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

fun HttpUrl.Builder.b(): HttpUrl = build()

/** Sets the header [name] to [value]; a null value (no such value yet) sets no header. */
fun Request.Builder.a(name: String, value: String?): Request.Builder =
    if (value == null) this else header(name, value)

/** The URL of the request this builder builds. */
var Request.Builder.b: HttpUrl
    get() = build().url
    set(value) {
        url(value)
    }

fun Request.Builder.b(): Request = build()
