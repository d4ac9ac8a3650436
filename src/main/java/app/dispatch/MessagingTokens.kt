package app.dispatch

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/**
 * FirebaseMessaging's blockingGetToken under its shrunk name: waits for the app's FCM token
 * (TaskRunnable type 23); not to be called on the main thread.
 */
internal fun FirebaseMessaging.a(): String = Tasks.await(token)
