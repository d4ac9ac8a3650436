/*
 * Keeps a process-wide table of restricted event parameters and event names. loadConfig fills it
 * from the restrictive-data setting in the Facebook SDK's fetched app settings for the current app
 * id, and findRestrictiveParam then looks up the value stored for an event and parameter. Both
 * methods do nothing when BelveRa.isCrashing(this) is true. They swallow any Exception, and pass
 * other throwables to BelveRa.handleThrowable, returning null or stopping the load.
 */
package event.restriction

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import belvera.BelveRa
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventConfig {
    var loaded = false
    val restrictiveEvents: ArrayList<RestrictiveEvent> = ArrayList()
    val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    fun findRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (BelveRa.isCrashing(this)) {
            return null
        }

        try {
            // Loops over a snapshot copy rather than the shared list itself.
            val tempEvents = ArrayList<RestrictiveEvent>(restrictiveEvents)
            for (event in tempEvents) {
                if (event == null || eventName != event.eventName) {
                    continue
                }
                // The first matching event that has the parameter wins, so with duplicate event
                // entries the earliest one decides.
                for (param in event.restrictiveParams.keys) {
                    if (paramName == param)
                        return event.restrictiveParams[param]
                }
            }
        } catch (e: Exception) {
            return null
        } catch (e: Throwable) {
            BelveRa.handleThrowable(this, e)
            return null
        }
        return null
    }

    fun loadConfig() {
        if (BelveRa.isCrashing(this)) {
            return
        }

        var jsonObject: JSONObject? = null
        try {
            // Missing settings, an empty setting or unparseable JSON all return before anything is
            // cleared, so the previous table stays as it was.
            val settings: FetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val restrictiveParamsStr = settings.restrictiveDataSetting
            if (restrictiveParamsStr == null || restrictiveParamsStr.isEmpty()) {
                return
            }
            jsonObject = JSONObject(restrictiveParamsStr)
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            BelveRa.handleThrowable(this, e)
            return
        }
        try {
            restrictiveEvents.clear()
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            BelveRa.handleThrowable(this, e)
            return
        }
        try {
            processEventNames.clear()
            // Each top-level key is an event name; for example {"purchase": {"restrictive_param":
            // {"email": "1"}, "process_event_name": 0}} stores purchase with params {email=1} and
            // adds purchase to processEventNames.
            val keys = jsonObject!!.keys()
            var key: String
            while (keys.hasNext()) {
                key = keys.next()
                // A value that is not a JSON object makes getJSONObject throw, ending the load
                // with only the keys read so far.
                val restrictiveEventJSON: JSONObject = jsonObject.getJSONObject(key) ?: continue
                val restrictiveParam = restrictiveEventJSON.optJSONObject("restrictive_param")
                val restrictiveEvent = RestrictiveEvent(key, HashMap())

                // An event without restrictive_param is left out of restrictiveEvents but can
                // still join processEventNames.
                if (restrictiveParam != null) {
                    restrictiveEvent.restrictiveParams = Utility.convertJSONObjectToHashMap(restrictiveParam)
                    restrictiveEvents.add(restrictiveEvent)
                }
                // Only the key's presence matters, not its value.
                if (restrictiveEventJSON.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            BelveRa.handleThrowable(this, e)
            return
        }
    }
}
