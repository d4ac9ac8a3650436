/*
 * Builds and queues the app's background work. Each queueing path turns a string tag into a
 * OneTimeWorkRequest through createWorkRequest and passes it to mWorkManager under a unique name.
 * Most tags use REPLACE; per-book events use KEEP. Event methods such as onAppStart, onSignedIn,
 * onShelfChanged and onPushSwitched group several tags and supply input Data where a tag's branch
 * requires it. mWorkManager is shared static state and must be assigned before any of these run.
 * The same companion holds unrelated helpers for store view holders, drawable loading with a
 * one-way fallback flag, typeface weight and file reading, while the class declares overridable
 * client-building and compare-and-set hooks.
 */
package app.work

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.r3_2
import androidx.core.content.ContextCompat
import androidx.credentials.v_2
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.e_2
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.workDataOf
import androidx.work.impl.model.o_2
import androidx.work.impl.t_2

import app.work.WorkRequestBuilder as x_2
import com.evbetor.app.data.work.AdCovertWorker
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.data.work.AddToBookShelfWorker
import com.evbetor.app.data.work.AdsConfigSyncWorker
import com.evbetor.app.data.work.AsyncUserPreferenceWorker
import com.evbetor.app.data.work.BindAppIdWorker
import com.evbetor.app.data.work.BookClickWorker
import com.evbetor.app.data.work.BookExposeWorker
import com.evbetor.app.data.work.BookHistoryPullWorker
import com.evbetor.app.data.work.BookHistoryPushWorker
import com.evbetor.app.data.work.BookShelfOldPushWorker
import com.evbetor.app.data.work.BookShelfPushWorker
import com.evbetor.app.data.work.BookshelfFolderPullWorker
import com.evbetor.app.data.work.BookshelfFolderPushWorker
import com.evbetor.app.data.work.BookshelfPullWorker
import com.evbetor.app.data.work.FinishBenefitsWorker
import com.evbetor.app.data.work.H5OfflineCheckWorker
import com.evbetor.app.data.work.InitBookShelfWorker
import com.evbetor.app.data.work.InitNewBookShelfWorker
import com.evbetor.app.data.work.IntDefaultFolderWorker
import com.evbetor.app.data.work.PullPreferenceSettingsWorker
import com.evbetor.app.data.work.PushPreferenceSettingsWorker
import com.evbetor.app.data.work.PushRegisterWorker
import com.evbetor.app.data.work.ReadingReportWorker
import com.evbetor.app.data.work.SplashActWorker
import com.evbetor.app.data.work.SplashFetchWorker
import com.evbetor.app.data.work.UpdateHistoryProgressWorker
import com.evbetor.app.data.work.UpdateLogEventTimeWorker
import com.evbetor.app.data.work.UserInfoSyncWorker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker

import app.R
import app.binding.StoreItemBookBinding
import app.store.ui.BookCoverViewHolder

import com.google.android.gms.common.api.GoogleApiClient
import m2.a_2

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Abstract only because of the instance hooks at the bottom. Every scheduling and helper method
 * sits in the companion and needs no instance.
 */
abstract class WorkScheduler {

    companion object {

        @JvmField
        var lastWorkTag: String? = null

        /**
         * lateinit with no initializer here. Every queueing method reads it, so calling any of
         * them before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var mWorkManager: t_2
        lateinit var appContext: Context

        @JvmStatic
        fun createStoreTypeViewHolder(context: Context, parent: ViewGroup): BookCoverViewHolder {

            // attachToRoot is false, so the parent only supplies layout params and the inflated
            // view is not added to it. Whoever receives the holder places the view.
            val binding = StoreItemBookBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.xsdq_store_type_grid,
                    parent,
                    false
                )
            )
            return BookCoverViewHolder(binding)
        }

        @JvmStatic
        fun enqueueUserInfoSync() {
            // This Data must always be built because the UserInfoSyncWorker branch of
            // createWorkRequest dereferences inputData with !!. A bare
            // enqueue("UserInfoSyncWorker") would throw NullPointerException.
            val builder = e_2(0)
            builder.g("IMMEDIATELY", true)
            val data = builder.b()
            mWorkManager
                .b(
                    "UserInfoSyncWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest(
                        "UserInfoSyncWorker",
                        data
                    )
                )
                .r()
        }

        @JvmStatic
        fun enqueuePushRegister() {
            // No Data is passed. The PushRegisterWorker branch never reads inputData, so the
            // default null is fine.
            mWorkManager
                .b(
                    "PushRegisterWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest("PushRegisterWorker")
                )
                .r()
        }

        @JvmStatic
        fun enqueueAdsConfigSync(ignoreCache: Boolean) {
            // ignoreCache travels as EXTRA_IGNORE_CACHE. The Data is mandatory here too, since the
            // AdsConfigSyncWorker branch uses inputData!!.
            val builder = e_2(0)
            builder.g("EXTRA_IGNORE_CACHE", ignoreCache)
            val data = builder.b()
            mWorkManager
                .b(
                    "AdsConfigSyncWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest(
                        "AdsConfigSyncWorker",
                        data
                    )
                )
                .r()
        }

        @JvmStatic
        fun enqueueBookHistoryPush() {
            mWorkManager
                .b(
                    "BookHistoryPushWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest("BookHistoryPushWorker")
                )
                .r()
        }

        @JvmStatic
        fun enqueueFinishBenefits() {
            mWorkManager
                .b(
                    "FinishBenefitsWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest("FinishBenefitsWorker")
                )
                .r()
        }


        @JvmStatic
        fun enqueueSplashFetchWork() {
            mWorkManager
                .b(
                    "SplashFetchWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest("SplashFetchWorker")
                )
                .r()
        }

        @JvmStatic
        fun enqueueSplashActWork() {
            mWorkManager
                .b(
                    "SplashActWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest("SplashActWorker")
                )
                .r()
        }

        /** The plain WorkManager behind [mWorkManager], for callers that build their own requests. */
        @JvmStatic
        val workManager: androidx.work.WorkManager
            get() = mWorkManager.a

        /** Lets WorkManager drop the records of finished work once the reader closes. */
        @JvmStatic
        fun release() {
            workManager.pruneWork()
        }

        /** [createWorkRequest] under the name the reader calls it by. */
        @JvmStatic
        fun createRequest(tag: String, inputData: Data?): OneTimeWorkRequest = createWorkRequest(tag, inputData)

        /** A shared book completes the share benefit task. */
        @JvmStatic
        fun onBookShared() {
            enqueueFinishBenefits()
        }

        /** Refreshes the user's info (balance, vip) without delay. */
        @JvmStatic
        fun schedule() {
            enqueueUserInfoSync()
        }

        /** Enqueues the work of [tag] under the tag as its unique name, replacing pending work of it. */
        @JvmStatic
        @JvmOverloads
        fun enqueue(tag: String, inputData: Data? = null) {
            // The unique name is the tag itself, so with REPLACE a second call for the same tag
            // supersedes unfinished work of that tag. The caller must pass Data for every tag
            // whose branch uses inputData!!.
            mWorkManager.b(tag, ExistingWorkPolicy.REPLACE, createWorkRequest(tag, inputData)).r()
        }

        /** At each start: the event-log window, the pop-ups' old show records, the H5 check and the app id; the first one fills the shelf and reports the install. */
        @JvmStatic
        fun onAppStart(firstStart: Boolean) {
            // Every start queues four works. scheduleBindAppId is equivalent to
            // enqueue("BindAppIdWorker").
            enqueue("UpdateLogEventTimeWorker")
            // clear_all=false is passed explicitly. The branch for this tag requires non-null
            // Data.
            enqueue("ClearUserActionDialogDataWorker", workDataOf("clear_all" to false))
            enqueue("H5OfflineCheckWorker")
            scheduleBindAppId()
            if (firstStart) {
                enqueue("InitBookShelfWorker")
                // An empty workDataOf() rather than null, because the AdCovertWorker branch
                // dereferences inputData with !!.
                enqueue("AdCovertWorker", workDataOf())
            }
        }

        /** After a sign-in (and at the start of a signed-in user): the push token, shelf, folders, history and preferences of the account. */
        @JvmStatic
        fun onSignedIn() {
            // None of these nine branches requires input: they either ignore inputData or, for the
            // history pull and progress update, attach it only when non-null. Each tag becomes its
            // own unique work, and no chaining between them is set up here.
            listOf("PushRegisterWorker", "BookShelfOldPushWorker", "InitNewBookShelfWorker", "IntDefaultFolderWorker",
                "BookshelfPullWorker", "BookHistoryPullWorker", "UpdateHistoryProgressWorker",
                "PullPreferenceSettingsWorker", "AsyncUserPreferenceWorker").forEach { enqueue(it) }
            // Kept apart from the list because the BookshelfFolderPullWorker branch needs non-null
            // Data, so an empty one is supplied.
            enqueue("BookshelfFolderPullWorker", workDataOf())
        }

        /** A shelf change ([bookId] put on the shelf when [op] is 0, taken off when 1) goes to the cloud shelf. */
        @JvmStatic
        fun onShelfChanged(bookId: Int, op: Int) {
            // Empty Data is required by the BookShelfPushWorker branch's !!. That branch also
            // attaches a connected-network constraint, so the push waits for connectivity.
            enqueue("BookShelfPushWorker", workDataOf())
            enqueue("BookshelfFolderPushWorker")
            // Only op 0 adds the per-book work carrying book_id. For op 1 or any other value, just
            // the two push works are queued. Example: onShelfChanged(42, 0) queues three works,
            // with book_id=42 on the third.
            if (op == 0) enqueue("AddToBookShelfWorker", workDataOf("book_id" to bookId))
        }

        /** The settings' push switch: the choice is kept for the user and saved with the server's preference settings. */
        @JvmStatic
        fun onPushSwitched(enabled: Boolean) {
            // The switch is stored as the string "1" or "0", not a boolean.
            val value = if (enabled) "1" else "0"
            // The key embeds the core store version, so a value saved under another version's key
            // is not consulted here.
            val key = "is_system_notify:${RepositoryProvider.getCoreStoreVersion()}"
            // An unchanged value returns before writing or queueing. Example: stored "1" and
            // enabled=true does nothing, while stored "0" and enabled=true writes "1" and queues
            // the sync.
            if (RepositoryProvider.coreStore.settings.getString(key) == value) return
            RepositoryProvider.coreStore.settings.putString(key, value)
            // This tag has no class of its own: createWorkRequest maps it to
            // PushPreferenceSettingsWorker and requires this Data.
            enqueue("SyncPreferenceSettingsWorker", workDataOf("is_system_notify" to value))
        }

        /** Reports that the book [bookId] was shown ("BookExposeWorker") or tapped ("BookClickWorker") on [page]. */
        @JvmStatic
        fun enqueueBookEvent(tag: String, bookId: String, page: String) {
            // The unique name joins tag, page and id. Example: BookClickWorker, page "store", id
            // "42" gives "BookClickWorker:store:42". With KEEP, a repeat of that exact event while
            // the first is unfinished is dropped. Other pages or books get separate names.
            mWorkManager.b("$tag:$page:$bookId", ExistingWorkPolicy.KEEP,
                createWorkRequest(tag, workDataOf("book_id" to bookId, "page" to page))).r()
        }

        @JvmStatic
        fun scheduleBindAppId() {
            mWorkManager
                .b(
                    "BindAppIdWorker",
                    ExistingWorkPolicy.REPLACE,
                    createWorkRequest("BindAppIdWorker")
                )
                .r()
        }

        @JvmStatic
        fun createWorkRequest(
            tag: String,
            inputData: Data? = null
        ): OneTimeWorkRequest {
            // Maps each known tag to its worker class and tags the request with the same string.
            // Branches differ in whether inputData is required (!!), optional (let) or ignored.
            // Only three branches add a network constraint.
            when (tag) {
                "AsyncUserPreferenceWorker" -> {
                    return x_2(AsyncUserPreferenceWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "UpdateLogEventTimeWorker" -> {
                    return x_2(UpdateLogEventTimeWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "ClearUserActionDialogDataWorker" -> {
                    return x_2(ClearUserActionDialogDataWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "SyncPreferenceSettingsWorker" -> {
                    // Tag and class names differ here. Callers must use
                    // "SyncPreferenceSettingsWorker" to get PushPreferenceSettingsWorker.
                    return x_2(PushPreferenceSettingsWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "BookShelfPushWorker" -> {
                    // Arguments follow Constraints' constructor order: connected network required;
                    // no charging, idle, battery or storage conditions; -1 content-trigger delays;
                    // and no content URIs. Network is the only condition.
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
                    return x_2(BookShelfPushWorker::class.java).apply {
                        (c as o_2).j = constraints
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "InitBookShelfWorker" -> {
                    return x_2(InitBookShelfWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "IntDefaultFolderWorker" -> {
                    return x_2(IntDefaultFolderWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "InitNewBookShelfWorker" -> {
                    return x_2(InitNewBookShelfWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "BookshelfFolderPushWorker" -> {
                    return x_2(BookshelfFolderPushWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "BookshelfFolderPullWorker" -> {
                    return x_2(BookshelfFolderPullWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "BookHistoryPushWorker" -> {
                    return x_2(BookHistoryPushWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "BookShelfOldPushWorker" -> {
                    return x_2(BookShelfOldPushWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "BookHistoryPullWorker" -> {
                    return x_2(BookHistoryPullWorker::class.java).apply {
                        d(tag)
                        // Unlike the !! branches, null input is allowed here and simply leaves the
                        // request without Data.
                        inputData?.let {
                            (c as o_2).e = it
                        }
                    }.e()
                }
                "UpdateHistoryProgressWorker" -> {
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
                    return x_2(UpdateHistoryProgressWorker::class.java).apply {
                        (c as o_2).j = constraints
                        d(tag)
                        inputData?.let {
                            (c as o_2).e = it
                        }
                    }.e()
                }
                "BookshelfPullWorker" -> {
                    return x_2(BookshelfPullWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "BookExposeWorker" -> {
                    return x_2(BookExposeWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "UserInfoSyncWorker" -> {
                    return x_2(UserInfoSyncWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "BookClickWorker" -> {
                    return x_2(BookClickWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "H5OfflineCheckWorker" -> {
                    return x_2(H5OfflineCheckWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "AdsConfigSyncWorker" -> {
                    return x_2(AdsConfigSyncWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "SplashFetchWorker" -> {
                    return x_2(SplashFetchWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "SplashActWorker" -> {
                    return x_2(SplashActWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "AddToBookShelfWorker" -> {
                    val constraints = Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
                    return x_2(AddToBookShelfWorker::class.java).apply {
                        (c as o_2).j = constraints
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "FinishBenefitsWorker" -> {
                    return x_2(FinishBenefitsWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "BindAppIdWorker" -> {
                    return x_2(BindAppIdWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "ReadingReportWorker" -> {
                    return x_2(ReadingReportWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "PushRegisterWorker" -> {
                    return x_2(PushRegisterWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                "AdCovertWorker" -> {
                    return x_2(AdCovertWorker::class.java).apply {
                        (c as o_2).e = inputData!!
                        d(tag)
                    }.e()
                }
                "PullPreferenceSettingsWorker" -> {
                    return x_2(PullPreferenceSettingsWorker::class.java).apply {
                        d(tag)
                    }.e()
                }
                else -> {
                    // Any tag not listed above, including typos, fails here rather than queueing
                    // anything.
                    throw IllegalArgumentException("no such TAG to create workRequest")
                }
            }
        }

        // Cleared once the themed drawable loader turns out to be missing at runtime.
        @JvmField
        @Volatile
        var useAppCompatDrawable = true

        @JvmStatic
        fun getDrawableCompat(
            hostContext: Context,
            context: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            // When the flag is set, the themed loader's result is returned as is, including null.
            // The catch blocks below decide between rethrowing, an unthemed ContextCompat load, or
            // the plain lookup at the end.
            try {
                if (useAppCompatDrawable) {
                    return getDrawableWithTheme(context, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // The themed loader is unavailable; use the plain resources lookup from now on
                useAppCompatDrawable = false
            } catch (e: IllegalStateException) {
                // If the package names match, we can throw the exception
                if (hostContext.packageName == context.packageName) {
                    // Same package means the failure concerns this app's own resources, so it is
                    // rethrown. Only for a foreign context does the code retry through
                    // ContextCompat.
                    throw e
                }
                // Otherwise, load the drawable directly from the other context
                return ContextCompat.getDrawable(context, resId)
            } catch (e: Resources.NotFoundException) {
                // Fall through to the plain resources lookup.
            }
            // Reached when the flag is off, after NoClassDefFoundError, or after
            // NotFoundException. The explicit theme wins, otherwise the context's own theme is
            // used.
            return (theme ?: context.theme).let {
                context.resources.getDrawable(
                    resId,
                    it
                )
            }
        }

        @JvmStatic
        fun getDrawableWithTheme(
            context: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            var themedContext = context
            // With a null theme the context is used unchanged, so its own theme applies.
            if (theme != null) {
                // Wrap the context so the drawable is inflated with the given theme
                val wrapper = j.d_2(context)
                wrapper.b = theme
                wrapper.a(theme.resources.configuration)
                themedContext = wrapper
            }
            return a_2.e(themedContext, resId)
        }


        @JvmStatic
        fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Returns null when there is nothing to adjust. That covers API levels below 31, where
            // fontWeightAdjustment does not exist; Int.MAX_VALUE, the platform's undefined marker;
            // a zero adjustment; or no typeface.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Int.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
                return null
            }
            // Typeface.create accepts weights from 1 to 1000, and those bounds are passed with the
            // sum. Example: adjustment 300 on a 400-weight face gives 700, keeping the original
            // italic flag.
            val newWeight = v_2.b(configuration.fontWeightAdjustment + typeface.weight, 1, 1000)
            val italic = typeface.isItalic
            return Typeface.create(typeface, newWeight, italic)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFileToString(file: File): String {
            // The whole file is read into one array sized from its length. An empty file yields an
            // empty string.
            val raf = RandomAccessFile(file, "r")
            val buffer = ByteArray(raf.length().toInt())
            raf.readFully(buffer)
            raf.close()
            // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
            // Android.
            return String(buffer)
        }
    }

    /**
     * Bridges the GoogleApiClient listener types to the q6.o_2 overload by casting both. Listeners
     * not of that type cause ClassCastException.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: r3_2,
        options: Any?,
        callbacks: com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        failureListener: GoogleApiClient.OnConnectionFailedListener
    ): com.google.android.gms.common.api.Api.Client {
        return buildClient(context, looper, settings, options, callbacks as q6.o_2, failureListener as q6.o_2)
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: r3_2,
        options: Any?,
        callbacks: q6.o_2,
        failureListener: q6.o_2
    ): com.google.android.gms.common.api.Api.Client {
        // Throws unless a subclass overrides this overload. Subclasses that do also get calls
        // routed through the overload above.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Each compare-and-set hook receives the future with an expected and a new value, and returns
     * whether the swap took place. Subclasses supply the atomic mechanism for listeners, value and
     * waiters.
     */
    abstract fun compareAndSetListeners(
        future: AbstractFuture<Any?>,
        expect: androidx.work.impl.utils.futures.c_2?,
        update: androidx.work.impl.utils.futures.c_2?
    ): Boolean

    abstract fun compareAndSetValue(future: AbstractFuture<Any?>, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(
        future: AbstractFuture<Any?>,
        expect: androidx.work.impl.utils.futures.g?,
        update: androidx.work.impl.utils.futures.g?
    ): Boolean

    abstract fun select(key: String, items: List<*>): List<*>

    /**
     * Like the hooks above, abstract with no body here. Subclasses decide how the waiter's
     * successor and thread are stored.
     */
    abstract fun setNextWaiter(waiter: androidx.work.impl.utils.futures.g, next: androidx.work.impl.utils.futures.g?)

    abstract fun setWaiterThread(waiter: androidx.work.impl.utils.futures.g, thread: Thread?)

}
