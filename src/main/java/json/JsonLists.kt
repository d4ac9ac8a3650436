package json

import com.squareup.moshi.Moshi

/**
 * Reads a cached JSON array of one model type; see [JsonUtils].
 */
object JsonLists {
    /** The list in [json], or null when the JSON is `null`. */
    fun <T> fromJson(moshi: Moshi, type: Class<T>, json: String): List<T>? =
        JsonUtils.parseList(moshi, type, json)
}
