package com.facebook

import android.os.AsyncTask

/**
 * The Facebook SDK's GraphRequestAsyncTask under its shrunk name: sends the requests of [batch]
 * in the background. The Graph API is an outside host that cannot be reached here, so every
 * request is answered with an error, and the requests' callbacks keep what they were given.
 */
class a0_2(private val batch: b0_2) : AsyncTask<Void, Void, List<c0_2>>() {

    override fun doInBackground(vararg params: Void?): List<c0_2> =
        batch.requests.map { c0_2(it, null, FacebookException("The Graph API cannot be reached")) }

    override fun onPostExecute(result: List<c0_2>) {
        for (i in result.indices) {
            val callback = batch.requests[i].callback
            if (callback is w_2) callback.a(result[i])
        }
    }
}
