package eventstore

import android.util.Log
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.n_2
import com.facebook.s_2
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The Facebook SDK's AppEventStore: app events that could not be sent yet are kept in a file in
 * the app's files dir, grouped by token/app pair, so that a later run sends them.
 */
object EventStore {
    private const val TAG = "EventStore"
    private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"

    /** Adds the waiting events of [state] to those kept on disk under [key]. */
    @JvmStatic
    @Synchronized
    fun persist(key: AccessTokenAppIdPair, state: n_2) {
        val file = File(s_2.a().filesDir, PERSISTED_EVENTS_FILENAME)
        val persisted = read(file)
        val events = persisted.getOrPut(key) { ArrayList() }
        events.addAll(state.drain())
        try {
            ObjectOutputStream(file.outputStream().buffered()).use { it.writeObject(persisted) }
        } catch (e: Exception) {
            Log.w(TAG, "Got unexpected exception while persisting events: ", e)
        }
    }

    private fun read(file: File): HashMap<AccessTokenAppIdPair, ArrayList<AppEvent>> {
        if (!file.exists()) {
            return HashMap()
        }
        return try {
            ObjectInputStream(file.inputStream().buffered()).use {
                it.readObject() as HashMap<AccessTokenAppIdPair, ArrayList<AppEvent>>
            }
        } catch (e: Exception) {
            // An unreadable file is dropped rather than kept failing.
            file.delete()
            HashMap()
        }
    }
}
