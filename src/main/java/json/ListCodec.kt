package json

import com.squareup.moshi.Moshi

/**
 * Decodes and encodes a cached JSON array of one model type; see [JsonUtils].
 */
object ListCodec {
    /** The list in [json], or null when the JSON is `null`. */
    fun <T> decodeList(moshi: Moshi, type: Class<T>, json: String): List<T>? =
        JsonUtils.parseList(moshi, type, json)

    /** [list] as a JSON array. */
    fun <T> encodeList(moshi: Moshi, type: Class<T>, list: List<T>): String =
        JsonUtils.listToJson(moshi, type, list)
}
