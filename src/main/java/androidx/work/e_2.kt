package androidx.work

/**
 * androidx.work.Data.Builder under its shrunk name: [g] puts a boolean, [b] builds the [Data].
 * The int is the merged class's kind tag; a Data builder is kind 0.
 */
class e_2(@JvmField val a: Int) {

    private val builder = Data.Builder()

    /** Puts [value] under [key]; a later put of the same key replaces it. */
    fun g(key: String, value: Boolean): e_2 {
        builder.putBoolean(key, value)
        return this
    }

    /** The input data holding every value put so far. */
    fun b(): Data = builder.build()
}
