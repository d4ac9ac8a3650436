/*
 * Runs one of many small deferred jobs chosen by an integer type code, so one Runnable class can
 * be posted to executors, handlers and timers across the app. Each case casts target and payload
 * to the types it expects, so a mismatched pair throws ClassCastException when run, not when
 * built. Several cases wrap their work in CrashGuard. They skip the work when the guarded class is
 * already flagged as crashing, and they hand any Throwable to CrashGuard instead of letting it
 * escape. Codes 0 to 28 have their own branches, and every other value falls to the else branch.
 */
package app.dispatch

import actions.ActionCallbacks
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Pair
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.work.impl.w_2
import app.binding.WebPageBinding
import com.facebook.AccessToken
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.h_2
import com.facebook.b0_2
import com.facebook.c0_2
import com.facebook.internal.l0_2
import com.facebook.login.r_2
import com.facebook.s_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.d0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.qiyukf.module.zip4j.tasks.AsyncZipTask
import com.qiyukf.nimlib.sdk.NotificationFoldStyle
import app.R
import app.ui.common.CommonViewModel
import app.ui.common.ExternalWebFragment
import eventstore.EventStore
import flush.FlushPolicy
import guard.CrashGuard
import holder.FutureHolder
import imaging.ImageMapper
import requests.RequestCallback
import app.webbridge.JsBridge
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * 按 type 分发执行的 Runnable，target 与 payload 为对应任务所需的两个参数。
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run. It is fixed at construction, so a given instance performs the
     * same job every time it runs.
     */
    @JvmField
    val type: Int

    /**
     * Second argument of the job. Its expected type depends on type and is checked only by the
     * cast inside run.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val target: Any?

    constructor(type: Int, payload: Any?, target: String?) {
        // This overload restricts target to a String. Otherwise the two constructors differ only
        // in argument order, so both can build the same runnable when target is a String.
        this.type = type
        this.payload = payload
        this.target = target
    }

    /**
     * Argument order here is target, type, payload, and mixing it up with the other overload's
     * order changes which value lands in target.
     */
    constructor(target: Any?, type: Int, payload: Any?) {
        this.type = type
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (type) {
            // Logs eventName with the params Bundle through a logger built anew on every run, not
            // cached.
            0 -> {
                val eventName = target as String
                val params = payload as Bundle
                // The guard is keyed on ActionReceiver, so once that class is flagged as crashing
                // this case does nothing.
                if (!CrashGuard.isCrashing(ActionReceiver::class.java)) {
                    try {
                        val logger = com.facebook.appevents.i_2(s_2.a(), null as String?)
                        logger.d(params, eventName)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ActionReceiver::class.java, e)
                    }
                }
            }
            1 -> {
                // Restarts a repeating timer that runs indexingTask at once and then every 1000
                // ms.
                val indexer = target as BookDetailViewModel
                val indexingTask = payload as IndexingTask
                if (!CrashGuard.isCrashing(BookDetailViewModel::class.java)) {
                    try {
                        // Any Exception raised while rescheduling is swallowed here, so only
                        // non-Exception throwables such as Errors reach the CrashGuard handler
                        // below.
                        try {
                            // Cancelling the old timer first keeps this path from stacking
                            // repeating schedules; without it each run would add another timer
                            // firing the task every second.
                            var timer = indexer.timer
                            if (timer != null) {
                                timer.cancel()
                            }
                            // Clearing lastHash makes the comparison in case 2 see any non-null
                            // hash as new, so its next run sends even for unchanged input.
                            indexer.lastHash = null
                            var timer3 = Timer()
                            timer3.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.timer = timer3
                        } catch (ignore: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(BookDetailViewModel::class.java, e)
                    }
                }
            }
            2 -> {
                // Sends the tree string for indexing only when its hash differs from
                // indexer.lastHash.
                val tree = target as String
                var indexer = payload as BookDetailViewModel
                if (!CrashGuard.isCrashing(BookDetailViewModel::class.java)) {
                    try {
                        var bytes = tree.toByteArray(Charsets.UTF_8)
                        // fbsig is whatever l0_2.v returns for the UTF-8 bytes of the tree with
                        // the "MD5" argument.
                        var fbsig = l0_2.v("MD5", bytes)
                        var currentAccessToken = ImageMapper.currentAccessToken()
                        // A null fbsig always sends. Otherwise a hash equal to lastHash skips the
                        // request, so the same tree twice in a row sends again only if lastHash
                        // was not updated to that hash.
                        if (fbsig == null || !fbsig.equals(indexer.lastHash)) {
                            indexer.sendIndexRequest(androidx.work.impl.model.e_2.c(tree, currentAccessToken, s_2.b()), fbsig)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(BookDetailViewModel::class.java, e)
                    }
                }
            }
            3 -> {
                // Runs the runnable, then calls executor.a() in finally, so a() is reached even
                // when the runnable throws; that exception still propagates afterwards.
                val runnable = payload as Runnable
                val executor = target as androidx.appcompat.app.s_2
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            4 -> {
                // Queues the runnable on executor.d, then calls executor.a(). If offer returns
                // false, IllegalStateException is thrown and a() is not reached.
                val executor = target as androidx.lifecycle.k_2
                val runnable = payload as Runnable
                if (!executor.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            5 -> {
                // From API 28 (P) the handler is obtained through androidx.profileinstaller.h_2.a
                // on the main looper; older versions use a plain Handler on the same looper.
                val mainHandler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) androidx.profileinstaller.h_2.a(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                // The delay is 5000 to 5999 ms: Math.max(1000, 1) is 1000, nextInt(1000) gives
                // 0..999, and 5000 is added, so a draw of 250 posts after 5250 ms.
                mainHandler.postDelayed(androidx.appcompat.app.p_2(payload as Context, 1), (Random().nextInt(Math.max(1000, 1)) + 5000).toLong())
            }
            6 -> {
                // Same as case 3 with the roles swapped: here target is the runnable and payload
                // the executor whose a() runs in finally.
                val runnable = target as Runnable
                val executor = payload as androidx.appcompat.app.s_2
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            7 -> {
                // Calls b with the work spec id and false on each listener in processor.j while
                // holding processor.k, so iteration does not overlap with other code synchronizing
                // on that same object.
                val processor = target as androidx.work.impl.g
                val workSpecId = payload as androidx.work.impl.model.h_2
                synchronized(processor.k) {
                    for (listener in processor.j as ArrayList<androidx.work.impl.c_2>) {
                        listener.b(workSpecId, false)
                    }
                }
            }
            8 -> {
                // Cancels markerFuture, allowing interruption, only when worker.q.a is an instance
                // of futures.a_2; otherwise the future is left untouched.
                val worker = target as w_2
                val markerFuture = payload as androidx.work.impl.utils.futures.i_2
                if (worker.q.a is androidx.work.impl.utils.futures.a_2) {
                    markerFuture.cancel(true)
                }
            }
            9 -> {
                // Forwards the request with the fixed code 3. The cast throws if callbacks holds
                // anything other than ActionCallbacks.
                val requestCallback = target as RequestCallback
                val request = payload as androidx.work.impl.m_2
                (requestCallback.callbacks as ActionCallbacks).dispatch(request, 3)
            }
            10 -> {
                // Publishes the list to leftData of the fragment's CommonViewModel. A null
                // bridge.host makes the !! throw NullPointerException.
                val bridge = target as JsBridge
                val data = payload as ArrayList<Any?>
                val host = bridge.host!!
                val externalWebFragment = host.b as ExternalWebFragment
                val commonViewModel = externalWebFragment.viewModel.value as CommonViewModel
                commonViewModel.leftData.value = data
            }
            11 -> {
                // Restyles the web page toolbar from jssdk:titlebar keys in the Bundle, and only
                // when the fragment shows its title bar.
                val extras = payload as Bundle
                val bridge = target as JsBridge
                val host2 = bridge.host!!
                val externalWebFragment2 = host2.b as ExternalWebFragment
                if (externalWebFragment2.showTitleBar) {
                    // Keys are matched verbatim. A value that is no colour leaves the background as
                    // it is.
                    val colorStr = extras.getString("jssdk:titlebar:backgroudColor")
                    if (colorStr != null) {
                        val binding = externalWebFragment2.binding!!
                        try {
                            (binding as WebPageBinding).toolbarImage.setBackgroundColor(Color.parseColor(colorStr))
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // An image URL is sent through the com.bumptech.glide request chain into the
                    // same toolbarImage view. Both keys may be present, and both are then applied
                    // in this order.
                    val colorUrl = extras.getString("jssdk:titlebar:backgroud")
                    if (colorUrl != null) {
                        val binding = externalWebFragment2.binding!!
                        val requestBuilder = com.bumptech.glide.b_2.e((binding as WebPageBinding).toolbarImage).l(colorUrl)
                        val binding2 = externalWebFragment2.binding!!
                        requestBuilder.E((binding2 as WebPageBinding).toolbarImage)
                    }
                    // Theme icons and title colour change only when permitThemeLight is set. A
                    // missing themeLight key defaults to "true" and picks the black set.
                    // parseBoolean ignores case, so "TRUE" also picks black, while any other text
                    // such as "yes" picks the white set.
                    if (externalWebFragment2.permitThemeLight) {
                        if (java.lang.Boolean.parseBoolean(extras.getString("jssdk:titlebar:themeLight", "true"))) {
                            val binding3 = externalWebFragment2.binding!!
                            (binding3 as WebPageBinding).toolbar.setTitleTextColor(Color.BLACK)
                            val binding4 = externalWebFragment2.binding!!
                            (binding4 as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
                            val binding5 = externalWebFragment2.binding!!
                            (binding5 as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh)
                            val binding6 = externalWebFragment2.binding!!
                            (binding6 as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more)
                        } else {
                            val binding7 = externalWebFragment2.binding!!
                            (binding7 as WebPageBinding).toolbar.setTitleTextColor(Color.WHITE)
                            val binding8 = externalWebFragment2.binding!!
                            (binding8 as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                            val binding9 = externalWebFragment2.binding!!
                            (binding9 as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
                            val binding10 = externalWebFragment2.binding!!
                            (binding10 as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
                        }
                    }
                }
            }
            12 -> {
                // Runs the script and discards its result by passing no callback. WebView expects
                // this call on the thread that owns the view.
                val webView = payload as WebView
                val script = target as String
                webView.evaluateJavascript(script, null as ValueCallback<String>?)
            }
            13 -> {
                // First calls each pair's first element with its second. Then, for each entry in
                // requests.d, it rebuilds the current access token from that entry's refresh
                // result.
                val accessTokenCallbacks = target as ArrayList<Pair<com.facebook.w_2, c0_2>>
                val requests = payload as b0_2
                for (pair in accessTokenCallbacks) {
                    pair.first.a(pair.second)
                }
                for (tokenCallback in requests.d as ArrayList<com.facebook.d_2>) {
                    val accessToken = tokenCallback.b
                    val refreshResult = tokenCallback.a
                    val permissionsCallSucceeded = tokenCallback.c
                    val permissions = tokenCallback.d
                    val declinedPermissions = tokenCallback.e
                    val expiredPermissions = tokenCallback.f
                    val tokenManager = tokenCallback.g
                    val newAccessToken = refreshResult.c as String?
                    val expiresAt = refreshResult.a
                    val dataAccessExpirationTime = refreshResult.e as Long?
                    val graphDomain = refreshResult.d as String?
                    try {
                        val signatureReader = com.facebook.g.f
                        if (signatureReader.manager().currentToken != null) {
                            val currentToken = signatureReader.manager().currentToken
                            // The check uses reference identity (===) on field i, so the token is
                            // replaced only when the current token's i is the very same object
                            // captured for this entry.
                            if (currentToken?.i === accessToken.i) {
                                // Nothing can be applied when the permissions call failed, no new
                                // token string came back and expiresAt is 0, so the entry is
                                // skipped; the finally block still runs.
                                if (!permissionsCallSucceeded.get() && newAccessToken == null && expiresAt == 0) {
                                    continue
                                }
                                // Expiry keeps the old token's a unless refreshResult.a is
                                // nonzero, which is read as epoch seconds. Failing that, a nonzero
                                // refreshResult.b is read as seconds from now, so b = 3600 gives
                                // the current time plus one hour.
                                var expirationTime = accessToken.a
                                if (refreshResult.a != 0) {
                                    expirationTime = Date(refreshResult.a * 1000L)
                                } else if (refreshResult.b != 0) {
                                    val now = Date().time
                                    expirationTime = Date(refreshResult.b * 1000L + now)
                                }
                                // Each argument prefers refreshed data and falls back to the old
                                // token. The permission sets come from the refresh only when
                                // permissionsCallSucceeded is true, the token string and graph
                                // domain only when non-null, and data access expiry only when
                                // present (seconds times 1000). The last-refresh argument is the
                                // current time.
                                val token = AccessToken(
                                    newAccessToken ?: accessToken.e,
                                    accessToken.h,
                                    accessToken.i,
                                    if (permissionsCallSucceeded.get()) permissions else accessToken.b,
                                    if (permissionsCallSucceeded.get()) declinedPermissions else accessToken.c,
                                    if (!permissionsCallSucceeded.get()) accessToken.d else expiredPermissions,
                                    accessToken.f,
                                    expirationTime,
                                    Date(),
                                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else accessToken.j,
                                    graphDomain ?: accessToken.k_3
                                )
                                signatureReader.manager().setCurrentToken(token, true)
                            }
                        }
                    } finally {
                        // tokenManager.d is set to false for every entry, including skipped ones
                        // and ones whose update throws, because it sits in finally.
                        tokenManager.d.set(false)
                    }
                }
            }
            14 -> {
                // Adds the event under its key while synchronized on the shared h_2.a, then either
                // triggers h_2.d at once or schedules it.
                val accessTokenAppId = target as AccessTokenAppIdPair
                val appEvent = payload as AppEvent
                if (!CrashGuard.isCrashing(h_2::class.java)) {
                    try {
                        val eventQueue = h_2.a
                        synchronized(eventQueue) {
                            var eventsToPersist = eventQueue.e(accessTokenAppId)
                            // If e returns null for this key, the event is dropped without error.
                            if (eventsToPersist != null) {
                                eventsToPersist.a(appEvent)
                            }
                        }
                        // More than 100 queued events calls h_2.d with EVENT_THRESHOLD unless the
                        // flush behavior is EXPLICIT_ONLY, so 101 events trigger it and 100 do
                        // not. This count is read outside the synchronized block.
                        if (FlushPolicy.currentBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && h_2.a.d() > 100) {
                            h_2.d(FlushReason.EVENT_THRESHOLD)
                        } else if (h_2.c == null) {
                            h_2.c = h_2.b.schedule(h_2.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(h_2::class.java, e)
                    }
                }
            }
            15 -> {
                // Persists the settings under the key through EventStore, guarded by CrashGuard on
                // h_2.
                val key = target as AccessTokenAppIdPair
                val pureSettings = payload as com.facebook.appevents.n_2
                if (!CrashGuard.isCrashing(h_2::class.java)) {
                    try {
                        EventStore.persist(key, pureSettings)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(h_2::class.java, e)
                    }
                }
            }
            16 -> {
                var context = target as Context
                var res = payload as com.facebook.appevents.i_2
                var id = Bundle()
                // classes and keys are parallel arrays: the class at an index decides both the
                // Bundle key at that index and the bit with that index.
                val classes = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                val keys = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                var kitsBitmask = 0

                // 0..10 is inclusive and covers all 11 entries, so both arrays must keep that
                // length and matching order.
                for (idx in 0..10) {
                    val key = classes[idx]
                    val value = keys[idx]
                    try {
                        Class.forName(key)
                        id.putInt(value, 1)
                        // If only the first two classes load, the mask is 1 or 2, which is 3, and
                        // the Bundle holds core_lib_included and login_lib_included set to 1.
                        kitsBitmask = kitsBitmask or (1 shl idx)
                    } catch (ignore: ClassNotFoundException) {
                    }
                }

                var pref = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The event is sent only when the mask differs from the stored one. A run that
                // finds no classes matches the default 0 and sends nothing, and the stored mask is
                // written with the asynchronous apply().
                if (pref.getInt("kitsBitmask", 0) != kitsBitmask) {
                    pref.edit().putInt("kitsBitmask", kitsBitmask).apply()
                    res.g(id, "fb_sdk_initialize")
                }
            }
            17 -> {
                // Passes the bundle with the name fb_mobile_login_heartbeat to logger.b.n, guarded
                // by CrashGuard on r_2.
                val logger = target as r_2
                val bundle = payload as Bundle
                if (!CrashGuard.isCrashing(r_2::class.java)) {
                    try {
                        logger.b.n(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(r_2::class.java, e)
                    }
                }
            }
            18 -> {
                val str = target as String
                val context = payload as com.google.android.material.datepicker.h_2
                // Builds a three-line error on the view held in context.a: the invalid-format
                // message, a line built from str, and an example formed by formatting d0_2.f()'s
                // time with context.c. It then calls context.a().
                var string = context.a
                var context2 = string.context
                var string2 = context2.getString(app.R.string.mtrl_picker_invalid_format)
                var string3 = context2.getString(app.R.string.mtrl_picker_invalid_format_use)
                // Spaces become non-breaking (U+00A0), so the pattern and the example are not
                // split across lines when the error text wraps.
                val format = String.format(string3, str.replace(' ', '\u00a0'))
                string3 = context2.getString(app.R.string.mtrl_picker_invalid_format_example)
                val format2 = String.format(string3, context.c.format(Date(d0_2.f().timeInMillis)).replace(' ', '\u00a0'))
                string.setError(string2 + '\n' + format + '\n' + format2)
                context.a()
            }
            19 -> {
                // Applies target's thread priority and, when set, its StrictMode thread policy to
                // the current thread before running payload. Neither setting is restored after the
                // callback returns.
                val executionExceptionRunnable = target as com.google.firebase.concurrent.a_2
                Process.setThreadPriority(executionExceptionRunnable.c)
                val threadPolicy = executionExceptionRunnable.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                val callback = payload as Runnable
                callback.run()
            }
            20 -> {
                // Completes the holder's future with the callable's result, or with the Exception
                // it throws. Throwables that are not Exceptions are not caught and escape run.
                val callable = target as Callable<*>
                val markerExecutor = (payload as FutureHolder).future as com.google.firebase.concurrent.h_2
                try {
                    markerExecutor.k(callable.call())
                } catch (error: Exception) {
                    markerExecutor.l(error)
                }
            }
            21 -> {
                // The second argument to logger.c is always false, whatever the session id.
                val sID = target as String
                val logger = payload as com.google.firebase.crashlytics.internal.common.l_2
                val hasActiveSession = false
                logger.c(sID, hasActiveSession as Boolean)
            }
            22 -> {
                val watcher = target as com.google.firebase.messaging.i_2
                val messageId = payload as Intent
                watcher.a(messageId)
            }
            23 -> {
                // Completes the task with messaging.a()'s result, or with the Exception it throws,
                // so the task is settled on both paths.
                val messaging = target as FirebaseMessaging
                val task = payload as TaskCompletionSource<Any?>
                try {
                    task.setResult(messaging.a())
                } catch (error: Exception) {
                    task.setException(error)
                }
            }
            24 -> {
                // Same pattern as case 23, using wrapper.a() as the result source.
                val wrapper = target as com.google.firebase.messaging.n_2
                val completionSource = payload as TaskCompletionSource<Any?>
                try {
                    completionSource.setResult(wrapper.a())
                } catch (error: Exception) {
                    completionSource.setException(error)
                }
            }
            25 -> {
                // Cases 25 to 28 only cast target and payload and pass them unchanged to static
                // helpers, so any logic lives in those helpers.
                AsyncZipTask.a(target as AsyncZipTask, payload)
            }
            26 -> {
                com.qiyukf.nimlib.c.b.a_2.l(target as com.qiyukf.nimlib.c.b.a_2, payload as Context)
            }
            27 -> {
                com.qiyukf.nimlib.d.b.b_2.a(target as com.qiyukf.nimlib.d.b.b_2, payload as com.qiyukf.nimlib.d.d.a_2)
            }
            28 -> {
                com.qiyukf.nimlib.d.b.c.i_2.b(target as com.qiyukf.nimlib.d.d.c.k_2, payload as com.qiyukf.nimlib.d.d.a_2)
            }
            else -> {
                // Every other type, including negative values and values above 28, lands here and
                // requires target to be a d_2 and payload a NotificationFoldStyle.
                com.qiyukf.nimlib.l.d_2.a(target as com.qiyukf.nimlib.l.d_2, payload as NotificationFoldStyle)
            }
        }
    }
}
