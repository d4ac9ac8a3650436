package com.google.firebase.crashlytics.internal.common

import java.util.concurrent.Callable

/** Firebase Crashlytics' work that runs on its background worker and gives back a value: [call] runs [work]. */
class j_2(private val work: Callable<Any?>) : Callable<Any?> {
    override fun call(): Any? = work.call()

    /** The controller whose kept reports this work sends, when it was made for that. */
    lateinit var e: ReportController
}
