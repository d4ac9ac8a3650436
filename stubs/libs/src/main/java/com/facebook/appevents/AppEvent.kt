package com.facebook.appevents

import android.os.Bundle
import org.json.JSONObject
import java.io.Serializable

/** One logged app event: its name and its parameters as JSON, with the time it was logged. */
class AppEvent(
    @JvmField val name: String,
    @JvmField val jsonParameters: String,
    @JvmField val isImplicit: Boolean,
) : Serializable {
    @JvmField
    val loggedAt: Long = System.currentTimeMillis()

    /** The parameters back as a bundle of strings. */
    fun parameters(): Bundle {
        val bundle = Bundle()
        val json = JSONObject(jsonParameters)
        for (key in json.keys()) {
            bundle.putString(key, json.optString(key))
        }
        return bundle
    }

    companion object {
        /** An event named [name] whose parameters are [parameters] turned into JSON. */
        @JvmStatic
        fun of(name: String, parameters: Bundle?, isImplicit: Boolean): AppEvent {
            val json = JSONObject()
            if (parameters != null) {
                for (key in parameters.keySet()) {
                    json.put(key, parameters.get(key)?.toString())
                }
            }
            return AppEvent(name, json.toString(), isImplicit)
        }
    }
}
