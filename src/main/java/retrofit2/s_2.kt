/*
 * Resumes a waiting coroutine from call callbacks. In mode 0, f resumes it with the body when
 * response.a.b() is true. If that body is null, f resumes with a KotlinNullPointerException built
 * from the invocation stored on the request. When response.a.b() is false, f resumes with an
 * HttpException. Other modes resume with the whole response. c resumes the coroutine with the
 * reported throwable.
 */
package retrofit2

class s_2(
    private val continuation: kotlinx.coroutines.h_2<Any?>,
    private val mode: Int,
) :
    g<Any?> {
    override fun f(call: d_2<Any?>, response: n0_2<Any?>) {
        when (mode) {
            0 -> {
                if (response.a.b()) {
                    val body = response.b
                    if (body == null) {
                        val request = call.B0()
                        // the service method invocation is stored as a tag of the request, keyed by its type
                        val invocation = r_2::class.java.cast((request.tags as Map<*, *>)[r_2::class.java])!!
                        val e = KotlinNullPointerException("Response from " + invocation.a.name + "." + invocation.c.name + " was null but response body type was declared as non-null")
                        continuation.resumeWith(Result.failure(e))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
            else -> continuation.resumeWith(Result.success(response))
        }
    }

    override fun c(call: d_2<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
