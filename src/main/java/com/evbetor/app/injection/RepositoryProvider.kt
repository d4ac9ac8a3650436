/*
 * Builds the app's data stores once from a StoreConfig and hands out repositories that wrap them.
 * inject must run first: it copies client info into shared fields, creates one ApiClient, and
 * builds every store on it. It then publishes the ads store to the ad and H5 managers, registers
 * the stores in ServiceRegistry, and forwards core store events to both managers. The provide
 * methods and user id accessors only read the lateinit stores, so calling them before inject
 * throws UninitializedPropertyAccessException.
 */
package com.evbetor.app.injection

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.credentials.v_2
import com.elritix.common.network.ApiClient
import com.elritix.data.AccountDataRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfRepository
import com.elritix.data.CacheDataRepository
import com.elritix.data.MiscDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.PackageSignatureReader
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.comment.ResourceWrapper
import com.elritix.data.search.AttrArrayHolder
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.useraction.UserActionDialogDataRepository
import com.elritix.data.useraction.PopupHolder
import app.store.config.StoreConfig
import app.EvbetorApp
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.ViewModelLazy
import group.deny.ad.manager.AdmobManager
import group.deny.h5.H5Manager
import preference.ActionCallbacks
import registry.ServiceRegistry

/**
 * Creates the data stores and hands out repositories built on them.
 * Every provide call returns a new repository instance.
 */
object RepositoryProvider {

    /**
     * Backs most repositories built here. The setter is private, so only inject assigns it.
     */
    lateinit var coreStore: CoreStore
        private set
    /**
     * Reached only through the comment repository providers and ServiceRegistry.
     */
    private lateinit var commentStore: ResourceWrapper
    private lateinit var searchStore: AttrArrayHolder
    lateinit var userActionStore: PopupHolder
        private set
    private lateinit var audioStore: PackageSignatureReader
    lateinit var adsStore: ViewModelLazy
        private set
    private lateinit var preferenceStore: ActionCallbacks
    /**
     * Guards inject; it is set to true before any store is built.
     */
    private var initialized = false

    /** The configuration given to [inject]: the API and web page bases among it. */
    var storeConfig = StoreConfig(ua = "", deviceId = "", lang = "", timezone = "", operatorInfo = "")
        /**
         * Before inject runs, this holds a config built from empty strings.
         */
        private set

    /**
     * Initialize all stores with given configuration.
     * Calls after the first one do nothing.
     *
     * @param context Application context
     * @param config Store configuration (userAgent, deviceId, language, etc.)
     */
    fun inject(context: EvbetorApp, config: StoreConfig) {
        // The flag is set before the stores are built. If a later step throws, a second inject
        // still returns at once, and the remaining lateinit fields stay unset.
        if (initialized) return
        initialized = true
        storeConfig = config

        val userAgent = config.ua
        val deviceId = config.deviceId
        val language = config.lang
        val timezone = config.timezone
        val operatorInfo = config.operatorInfo

        // Populate shared client info
        try {
            // If the package lookup fails, the stack trace is printed and the fields below are
            // still assigned. A null versionName is stored as an empty string.
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 128)
            v_2.e = pInfo.versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Copies the remaining config values into the shared fields, whatever the package lookup
        // did.
        v_2.a = userAgent
        v_2.f = deviceId
        v_2.g = language
        v_2.h = timezone
        v_2.i = operatorInfo

        // Every store below is built on this same client, which points at config.apiUrl.
        val client = ApiClient(config.apiUrl)

        // --- CoreStore ---
        coreStore = CoreStore(context, client)
        v_2.d = "1"

        // --- CommentStore ---
        commentStore = ResourceWrapper(context, client)

        // --- SearchStore ---
        searchStore = AttrArrayHolder(context, client)

        // --- UserActionStore ---
        userActionStore = PopupHolder(context, client)

        // --- AudioStore ---
        audioStore = PackageSignatureReader(context, client)

        // --- PreferenceStore ---
        preferenceStore = ActionCallbacks(context, client)

        // --- AdsStore ---
        val ads = ViewModelLazy(context, client)
        // The callback is attached before the ads store is wrapped, published to the managers, or
        // registered.
        ads.setCallback(RepositoryProviderInject11)

        // --- Initialize AdmobManager ---
        AdmobManager.adsRepository = AdsDataRepository(ads)
        // AdmobManager and H5Manager each get their own AdsDataRepository, and both wrap the same
        // ads store.
        H5Manager.repository = AdsDataRepository(ads)
        adsStore = ads

        // --- Register Services ---
        ServiceRegistry.register(CoreStore::class.java, coreStore)
        ServiceRegistry.register(ResourceWrapper::class.java, commentStore)
        ServiceRegistry.register(AttrArrayHolder::class.java, searchStore)
        ServiceRegistry.register(PopupHolder::class.java, userActionStore)
        ServiceRegistry.register(PackageSignatureReader::class.java, audioStore)
        ServiceRegistry.register(ViewModelLazy::class.java, adsStore)

        // Runs after AdmobManager.adsRepository is set, so the repository is in place by then.
        AdmobManager.registerContext(context)

        // --- Forward core store events to the ad and H5 managers ---
        coreStore.getSharedEvents()
            .doOnNext { RepositoryProviderInject21(it.id) }
            .toObservable()
            .subscribe(AdmobManager.eventSubject)

        // H5Manager is initialized before its event subscription below is made.
        H5Manager.initialize()
        // A second getSharedEvents chain, separate from the AdmobManager one. Each event's id goes
        // to the doOnNext call before the event reaches H5Manager.eventSubject.
        coreStore.getSharedEvents()
            .doOnNext { RepositoryProviderInject31(it.id) }
            .toObservable()
            .subscribe(H5Manager.eventSubject)
    }

    /**
     * Whether the core store reports a user id above zero.
     */
    fun hasCachedData(): Boolean {
        // True only for a positive id: a user id of 0 gives false, and 42 gives true.
        val coreStore1 = coreStore
        return coreStore1.getUserId() > 0
    }

    /**
     * Despite its name, this returns the user id, the same value as getUserId, currentUserId,
     * userId and sessionId.
     */
    val coreStoreVersion: Int
        get() = coreStore.getUserId()

    @JvmStatic
    fun provideAccountRepository(): AccountDataRepository {
        // Each call builds a new repository on the shared core store, so repositories keep no
        // state between calls here.
        return AccountDataRepository(coreStore)
    }

    @JvmStatic
    fun provideBookshelfRepository(): BookDataRepository {
        return BookDataRepository(coreStore)
    }

    /**
     * Returns the same type as providePaymentRepository and providePurchaseRepository.
     */
    fun provideCategoryRepository(): PurchaseDataRepository {
        return PurchaseDataRepository(coreStore)
    }

    /**
     * The comment repositories are the only ones built on commentStore.
     */
    fun provideCommentRepository(): CommentDataRepository {
        return CommentDataRepository(commentStore)
    }

    /**
     * Returns the same type as provideAuthRepository and authRepository.
     */
    fun provideGiftRepository(): AuthDataRepository {
        return AuthDataRepository(coreStore)
    }

    /**
     * Returns the same type as provideBenefitsRepository and actRepository.
     */
    fun provideHomeRepository(): BenefitsDataRepository {
        return BenefitsDataRepository(coreStore)
    }

    /**
     * Returns the same type as provideRankRepository, BookShelfRepository, which is built on the
     * core store.
     */
    fun provideRankRepository(): BookShelfRepository {
        return BookShelfRepository(coreStore)
    }

    @JvmStatic
    fun provideRecommendRepository(): RecommendDataRepository {
        return RecommendDataRepository(coreStore)
    }

    fun provideRecordRepository(): StoreDataRepository {
        return StoreDataRepository(coreStore)
    }

    /**
     * Wraps searchStore instead of coreStore.
     */
    fun provideSearchRepository(): SearchDataRepository {
        return SearchDataRepository(searchStore)
    }

    /**
     * Returns the same type as provideSystemRepository and provideTrackingRepository.
     */
    fun provideShelfRepository(): SystemDataRepository {
        return SystemDataRepository(coreStore)
    }

    @JvmStatic
    fun provideUserRepository(): UserDataRepository {
        return UserDataRepository(coreStore)
    }

    /** The user id, as [coreStoreVersion]. */
    @JvmName("coreStoreVersionValue")
    fun getCoreStoreVersion(): Int = coreStore.getUserId()

    /** The signed-in user's id, 0 while signed out. */
    fun getUserId(): Int = coreStore.getUserId()

    /**
     * Returns the same value as getUserId.
     */
    fun currentUserId(): Int = coreStore.getUserId()

    /**
     * Returns the same value as getUserId.
     */
    fun userId(): Int = coreStore.getUserId()

    /** The ad session: ads are cached for the signed-in user, so the session is their id. */
    fun sessionId(): Int = coreStore.getUserId()

    /** Books: shelf, history, chapters and subscriptions. */
    @JvmStatic
    fun provideRepository(): BookDataRepository = BookDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideRepository.
     */
    @JvmStatic
    fun provideBookRepository(): BookDataRepository = BookDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideRepository.
     */
    fun bookRepository(): BookDataRepository = BookDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideRepository.
     */
    fun bookDataRepository(): BookDataRepository = BookDataRepository(coreStore)

    /** Products, orders and payment channels. */
    @JvmStatic
    fun providePaymentRepository(): PurchaseDataRepository = PurchaseDataRepository(coreStore)

    /**
     * Builds the same type on the same store as providePaymentRepository.
     */
    fun providePurchaseRepository(): PurchaseDataRepository = PurchaseDataRepository(coreStore)

    /** Welfare: benefits, check-in and activities. */
    fun provideBenefitsRepository(): BenefitsDataRepository = BenefitsDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideBenefitsRepository.
     */
    @JvmStatic
    fun actRepository(): BenefitsDataRepository = BenefitsDataRepository(coreStore)

    /** Store pages: recommendations and "more" lists. */
    fun provideStoreRepository(): RecommendDataRepository = RecommendDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideTrackingRepository.
     */
    fun provideSystemRepository(): SystemDataRepository = SystemDataRepository(coreStore)

    /** Tracking: the analytics distinct id and channel, kept by the system repository. */
    fun provideTrackingRepository(): SystemDataRepository = SystemDataRepository(coreStore)

    /**
     * The second argument is always 0 here.
     */
    fun provideMiscRepository(): MiscDataRepository = MiscDataRepository(coreStore, 0)

    /**
     * This is the only repository built on userActionStore, which is also readable directly
     * through its public getter.
     */
    fun provideUserActionDialogRepository(): UserActionDialogDataRepository =
        UserActionDialogDataRepository(userActionStore)

    @JvmStatic
    fun provideAuthRepository(): AuthDataRepository = AuthDataRepository(coreStore)

    @JvmStatic
    fun authRepository(): AuthDataRepository = AuthDataRepository(coreStore)

    /**
     * The fully qualified name keeps this class apart from the imported
     * group.deny.ad.core.AdsDataRepository, which wraps the ads store rather than the core store.
     */
    fun provideADRepository(): com.elritix.data.AdsDataRepository = com.elritix.data.AdsDataRepository(coreStore)

    /** Settings-backed caches of the core store. */
    fun provideCacheRepository(): CacheDataRepository = CacheDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideCacheRepository.
     */
    fun cacheRepository(): CacheDataRepository = CacheDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideUserRepository.
     */
    fun userRepository(): UserDataRepository = UserDataRepository(coreStore)

    /**
     * Builds the same type on the same store as provideCommentRepository.
     */
    fun commentRepository(): CommentDataRepository = CommentDataRepository(commentStore)
}
