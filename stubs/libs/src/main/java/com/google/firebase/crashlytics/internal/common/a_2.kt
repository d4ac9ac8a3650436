package com.google.firebase.crashlytics.internal.common

import java.io.File

/**
 * Firebase Crashlytics' CrashlyticsReportWithSessionId under its shrunk name: a crash [a], its
 * session id [b] and the file [c] the report is kept in until it is sent.
 */
class a_2(@JvmField val a: Any?, @JvmField val b: String, @JvmField val c: File)
