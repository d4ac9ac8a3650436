package com.google.firebase.crashlytics.internal.settings

/** The reader's page-view callback ([c_2] with tag 20) under the name the page slider uses. */
typealias ReaderCallbackImpl = c_2
