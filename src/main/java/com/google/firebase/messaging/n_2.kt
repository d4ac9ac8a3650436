package com.google.firebase.messaging

import com.google.android.gms.tasks.Tasks

/**
 * The job that deletes the app's FCM registration token (TaskRunnable type 24): [a] waits for the
 * deletion and fails with its error.
 */
class n_2(private val messaging: FirebaseMessaging) {
    fun a(): Void? = Tasks.await(messaging.deleteToken())
}
