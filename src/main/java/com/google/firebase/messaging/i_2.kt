package com.google.firebase.messaging

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.dispatch.TaskRunnable
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Firebase Messaging's FcmLifecycleCallbacks under its shrunk name: an activity started from a
 * notification logs the notification open, once per intent (TaskRunnable type 22).
 */
class i_2 : Application.ActivityLifecycleCallbacks {
    private val seenIntents: MutableSet<Intent> = Collections.newSetFromMap(WeakHashMap())

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent ?: return
        if (seenIntents.add(intent)) {
            executor.execute(TaskRunnable(this, 22, intent))
        }
    }

    /** Logs the open of the notification [intent] came from, when it carries one. */
    fun a(intent: Intent) {
        val extras = intent.extras ?: return
        if (MessagingAnalytics.shouldUploadScionMetrics(extras)) {
            MessagingAnalytics.logNotificationOpen(extras)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity.isFinishing) {
            seenIntents.remove(activity.intent)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
