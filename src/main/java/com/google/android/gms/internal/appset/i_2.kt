package com.google.android.gms.internal.appset

import app.helpers.CompletionEvent

/**
 * The app set ID client under its shrunk name: [b] is the client asked instead when the first
 * one answers that it can't serve the request.
 */
class i_2(@JvmField val b: Source) {

    /** Something that is asked for the app set ID info; [a] starts the request. */
    fun interface Source {
        fun a(): CompletionEvent
    }
}
