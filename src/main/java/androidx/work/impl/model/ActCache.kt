package androidx.work.impl.model

/** Access to the key/value store the app's settings are kept in, for entries the app drops. */
object ActCache {

    /** The settings store built last ([e_2.g]). */
    @JvmStatic
    fun getStore(): Store = Store(e_2.g())

    /** A view of [store] that can drop entries. */
    class Store(private val store: e_2) {
        /** Drops the string under [key]: it reads as "" again, as a missing one does. */
        fun remove(key: String) = store.putString(key, "")
    }
}
