package androidx.privacysandbox.ads.adservices.java.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Small helpers the compiled code calls under this shrunk name: string joins (as a
 * StringBuilder would make them) and writing one value through a Moshi adapter.
 */
object a_2 {

    /** [a] followed by [b]. */
    @JvmStatic
    fun j(a: String?, b: String?): String = StringBuilder().append(a).append(b).toString()

    /** [a], [b], [c] and [d], one after the other. */
    @JvmStatic
    fun B(a: String?, b: String?, c: String?, d: String?): String =
        StringBuilder().append(a).append(b).append(c).append(d).toString()

    /** A new transaction of [manager], which [receiver] names again. */
    @JvmStatic
    fun e(manager: FragmentManager, receiver: FragmentManager): FragmentOps =
        FragmentOps(manager)

    /** Writes [value] to [writer] through [adapter]. */
    @JvmStatic
    fun <T> w(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) {
        adapter.toJson(writer, value)
    }
}

/** A fragment transaction under its shrunk member names: see [androidx.fragment.app.a_2]. */
typealias FragmentOps = androidx.fragment.app.a_2
