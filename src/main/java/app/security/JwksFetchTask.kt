package app.security

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Fetches the JSON key set at [url] and stores the key named [kid] in [result] (null when the
 * set has no such key or the fetch fails), then signals [condition] under [lock] so the waiting
 * caller wakes up.
 */
class JwksFetchTask(
    private val url: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition
) : Runnable {
    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            val keys = JSONObject(body)
            result.element = if (keys.has(kid)) keys.getString(kid) else null
        } catch (e: Exception) {
            result.element = null
        } finally {
            connection.disconnect()
            lock.withLock {
                condition.signal()
            }
        }
    }
}
