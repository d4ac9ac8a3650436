package com.elritix.data.audio

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import org.json.JSONObject

/** The Facebook SDK's request factory under the shrunk name the merged code calls. */
object a_2 {

    /**
     * GraphRequest.newPostRequest: a POST of [json] (each key as a parameter) to [graphPath], told
     * to [callback].
     */
    @JvmStatic
    fun n(accessToken: AccessToken?, graphPath: String, json: JSONObject?, callback: GraphRequest.Callback?): GraphRequest {
        val parameters = Bundle()
        if (json != null) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                parameters.putString(key, json.opt(key)?.toString())
            }
        }
        return GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback)
    }
}
