/*
 * Applies one service-method argument to a request builder, with kind choosing how. Kind 0 walks
 * the headers argument from index 0 up to its size and adds each indexed pair to headersBuilder.
 * Any other kind stores value.toString() as builder.c.
 */
package retrofit2

import java.lang.reflect.Method

class c0_2(
    private val method: Method, private val parameterIndex: Int, private val kind: Int,
) : t_2() {

    override fun a(builder: k0_2, value: Any?) {
        when (kind) {
            0 -> {
                val headers = value as okhttp3.o_2?
                if (headers == null) {
                    // Both branches reject a null argument by throwing, with a message naming the
                    // method and the parameter index.
                    throw p(
                        method, parameterIndex, "Headers parameter must not be null.",
                        *ArrayList<Any>().toTypedArray()
                    )
                }
                val headersBuilder: com.facebook.y_2 = builder.f
                val size: Int = headers.size()
                for (i in 0 until size) {
                    headersBuilder.c(headers.b(i), headers.h(i))
                }
            }

            else -> {
                if (value == null) {
                    throw p(
                        this.method, this.parameterIndex, "@Url parameter is null.",
                        *ArrayList<Any>().toTypedArray()
                    )
                }
                builder.c = value.toString()
            }
        }

    }
}
