package androidx.activity.result

/** ActivityResultCallback whose callback goes by the short name [c]. */
interface a_2 : ActivityResultCallback<Any?> {
    fun c(it: Any?)

    override fun onActivityResult(result: Any?) = c(result)
}
