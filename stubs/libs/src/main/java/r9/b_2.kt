package r9

import android.util.JsonReader

/**
 * Crashlytics' report ObjectParser under its shrunk name: [a] reads one object of a report from
 * [reader].
 */
interface b_2<T> {
    fun a(reader: JsonReader): T
}
