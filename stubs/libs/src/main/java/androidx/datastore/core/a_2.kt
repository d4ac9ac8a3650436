package androidx.datastore.core

/** DataStore's CorruptionHandler: returns the data to use in place of a corrupt file. */
interface a_2 {
    fun a(ex: CorruptionException): Any?
}
