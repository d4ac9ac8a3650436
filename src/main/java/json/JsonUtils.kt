package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes JSON arrays of one model type with a given [Moshi], as the cached lists are
 * stored.
 */
object JsonUtils {
    /** The list in [json], or null when the JSON is `null`. */
    fun <T> parseList(moshi: Moshi, type: Class<T>, json: String): List<T>? =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)

    /** [list] as a JSON array. */
    fun <T> listToJson(moshi: Moshi, type: Class<T>, list: List<T>): String =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).toJson(list)

    /** [list] as a JSON array; the same as [listToJson]. */
    fun <T> toJson(moshi: Moshi, type: Class<T>, list: List<T>): String = listToJson(moshi, type, list)
}
