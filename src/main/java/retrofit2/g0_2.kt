/*
 * Appends a non-null part argument to a list the builder holds; null is ignored.
 */
package retrofit2

object g0_2 : t_2() {
    override fun a(builder: k0_2, value: Any?) {
        val part = value as okhttp3.s_2?
        if (part != null) {
            (builder.i.c as ArrayList<okhttp3.s_2>).add(part)
        }
    }
}
