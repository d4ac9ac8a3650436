package com.evbetor.app.data.work

import android.os.Looper
import androidx.work.WorkInfo
import app.work.WorkScheduler
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Waits for the app's work and sign-in in the worker tests. */
object WorkRuns {

    /** The last run of the unique work [name] once it has ended (or been left to retry). */
    fun await(name: String): WorkInfo {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = WorkScheduler.workManager.getWorkInfosForUniqueWork(name).get().lastOrNull()
            if (info != null && (info.state.isFinished || info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED)) return info
            Thread.sleep(50)
        }
        throw AssertionError("$name did not end: " + WorkScheduler.workManager.getWorkInfosForUniqueWork(name).get())
    }

    /**
     * Signs the e-mail account [email] (password "secret1") in, or registers a new one, which signs
     * it in; returns its user id once the app has it.
     */
    fun signIn(email: String? = null): Int {
        forget()
        // the device's latest sign-in (by the second) is its signed-in account: this one is later
        Thread.sleep(1000 - System.currentTimeMillis() % 1000)
        val auth = RepositoryProvider.provideAuthRepository()
        val user = (if (email != null) auth.emailLogin(email, "secret1") else auth.registerEmail("reader${System.nanoTime()}@example.com", "secret1", "Ada"))
            .subscribeOn(Schedulers.io()).blockingGet()
        val end = System.currentTimeMillis() + 10_000
        while (RepositoryProvider.getCoreStoreVersion() != user.uid && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(RepositoryProvider.getCoreStoreVersion() == user.uid) { "the app did not take the sign-in of ${user.uid}" }
        return user.uid
    }

    /** Drops the records of ended work, so that [await] sees the next run of a name only. */
    fun forget() {
        WorkScheduler.workManager.pruneWork().result.get()
    }

    /** [block] on a background thread, as the app reaches its database. */
    fun <T : Any> onIo(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /** Calls the server's [action] as the account of [token] (another device), with a form or JSON [body]. */
    fun call(action: String, body: String, token: String? = null): String {
        val http = URL(System.getProperty("app.server") + "v1/" + action).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
        if (token != null) http.setRequestProperty("Authorization", "Bearer $token")
        http.outputStream.use { it.write(body.toByteArray()) }
        return http.inputStream.use { it.readBytes().decodeToString() }
    }
}
