/*
 * Runs the launch screen. It drops duplicate launches, starts background work and an advert fetch,
 * and then takes one of two paths. One path shows a cached promotional image that is still in its
 * time window, with a five-second skip countdown. The other is the first-run path, which stores
 * the section and marks the intro as seen. The shared preference "startNeedIntro" picks the path:
 * 2 or more allows a cached operation, below 2 means first run. Delayed actions on the main-thread
 * handler and the click listeners all end in navigateToHome, which clears the shared disposables
 * before leaving.
 */
package dmw.xsdq.app.ui.splash

import android.content.Context
import android.graphics.Point
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.v_2
import app.binding.SplashBinding
import com.bumptech.glide.Glide
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.SystemDataRepository
import device.DeviceIdUtils
import app.R
import app.ui.collect.CollectRunnable
import image.CoverImageOptions
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import schedulers.RxSchedulers
import app.dispatch.DensityUtil
import app.work.WorkScheduler

class SplashActivity : AppCompatActivity() {

    /**
     * Bound in onCreate and read by SplashImageRequestListener; reading it before onCreate
     * inflates the layout throws.
     */
    lateinit var mBinding: SplashBinding

    companion object {
        /**
         * Fallback for "startNeedIntro" when the key is absent, matching the 0 used in the other
         * reads.
         */
        const val DEFAULT_FLAG = 0
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot) { // Activity是否位于任务的根部
            // When this activity is not the root of its task, it closes at once; returning here
            // skips all setup, so mBinding stays unset.
            finish()
            return
        }
        mBinding = SplashBinding.bind(layoutInflater.inflate(R.layout.splash_act, null, false))
        setContentView(mBinding.root)
        v_2.l(window)
        // The advert only feeds viewModel.subject; both subscribe consumers are empty, so results
        // and errors are otherwise ignored, and the view model holds the subscription until
        // dispose.
        viewModel.addDisposable(
            viewModel.recommendRepo.getAdvert().doOnSuccess(AdvertisingBookObserver(viewModel))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        )
        WorkScheduler.enqueueSplashFetchWork()
        WorkScheduler.enqueueAdsConfigSync(
            viewModel.sysRepo.coreStore.settings.j(
                "is_first_open",
                true
            )
        )
        DeviceIdUtils.init(this)
        // Passes true while the intro flag is below 2, the same test that selects the first-run
        // branch further down.
        WorkScheduler.onAppStart(getSharedPreferences("app.intro.checker", Context.MODE_PRIVATE).getInt("startNeedIntro", 0) < 2)
        // Fallback navigation after one second; it is kept in homeAction so onDestroy can cancel
        // it, and the cached-operation branch cancels it to keep the advert on screen.
        homeAction = SplashDelayedAction(this, SplashDelayedAction.MAIN_HOME_EVENT).also { handler.postDelayed(it, 1000) }
        if (this.getSharedPreferences("app.intro.checker", Context.MODE_PRIVATE)
                .getInt("startNeedIntro", 0) >= 2
        ) {
            // first: cache time, second: cached splash operation
            val operation = SystemDataRepository(RepositoryProvider.coreStore).loadSplashOperation()
            operationTime = operation.first
            operation.second.toString()
            // Start and end are in seconds and are scaled to milliseconds, e.g. startTime 100
            // becomes 100,000 ms; the advert shows only while now lies strictly between them.
            if (operation.second != null && operation.second!!.startTime * 1000L < System.currentTimeMillis() &&
                operation.second!!.endTime * 1000L > System.currentTimeMillis()
            ) {
                // Clears every pending callback on this handler, including the one-second home
                // action, so the screen no longer leaves on its own after one second.
                handler.removeCallbacksAndMessages(null)
                // SplashClickListener reads this tag back to find the operation's url.
                mBinding.subjectImage.setTag(R.id.splash_subject_image, operation.second)
                mBinding.normalViewport.visibility = View.GONE
                mBinding.adViewport.visibility = View.VISIBLE
                // Height a 16:9 image takes at the real screen width, using integer division, e.g.
                // 1080 px wide gives 1080*16/9 = 1920 px.
                val heightF = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .run {
                        val point = Point()
                        getRealSize(point)
                        point
                    }
                    .let { it.x * 16 / 9 }
                val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.run {
                        val point = Point()
                        getRealSize(point)
                        point
                    }
                // Bottom logo only fits when the screen is taller than 16:9 by more than 118dp
                val over = display.y - heightF > DensityUtil.dip2px(118F)
                mBinding.splashLogoBottom.visibility = if (over) View.VISIBLE else View.GONE
                // Without room for the bottom logo, the image is stretched to the full real screen
                // height instead.
                if (!over) {
                    val layoutParams = mBinding.subjectImage.layoutParams
                    layoutParams.height = display.y
                    mBinding.subjectImage.layoutParams = layoutParams
                }
                // The listener reveals the skip chronometer once the image is ready.
                Glide.with(this).asDrawable().load(operation.second?.image)
                    .listener(SplashImageRequestListener(this))
                    .transition(CoverImageOptions.defaultOptions())
                    .into(mBinding.subjectImage)
                // The timer emits 0L to 5L once per second and then completes, which runs
                // CollectRunnable.
                disposables.add(
                    Flowable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(RxSchedulers.main())
                        .doOnNext { event ->
                            val time =
                                5 - event
                            // time counts 5, 4, ..., 0; at 0 the skip button is disabled, so it
                            // stops taking clicks as the countdown completes.
                            if (time == 0L) {
                                mBinding.chronometer.isEnabled = false
                            }
                            mBinding.chronometer.text = getString(R.string.splash_skip, time)
                        }
                        .doOnComplete(CollectRunnable(this, 2))
                        .subscribe()
                )
            }
        }
        if (this.getSharedPreferences("app.intro.checker", Context.MODE_PRIVATE)
                .getInt("startNeedIntro", 0) < 2
        ) {
            // The section comes from an integer resource; if reading or storing it throws, setup
            // continues without it.
            try {
                val section = resources.getInteger(R.integer.app_section)
                viewModel.userRepo.coreStore.setSection(section)
            } catch (ignored: Exception) {
            }
            // Starts the read-log job two seconds after launch on the first-run path.
            handler.postDelayed(SplashDelayedAction(this, SplashDelayedAction.SPLASH_DELAYED_EVENT), 2000)
            val preferences = getSharedPreferences("app.intro.checker", Context.MODE_PRIVATE)
            // The flag is set to 2 only for a launcher start, meaning ACTION_MAIN with the
            // LAUNCHER or LEANBACK_LAUNCHER category; other entry points keep the first-run path
            // on the next start.
            if (preferences.getInt("startNeedIntro", DEFAULT_FLAG) != 2) {
                val intent = intent
                if (intent != null && Intent.ACTION_MAIN == intent.action && (intent.hasCategory(
                        Intent.CATEGORY_LAUNCHER
                    ) || intent.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER))
                ) {
                    preferences.edit().putInt("startNeedIntro", 2).apply()
                }
            }
        }
        // Both views share one listener class; the second argument selects skipping to home or
        // opening the operation's url.
        mBinding.chronometer.setOnClickListener(SplashClickListener(this, SplashClickListener.CHRONOMETER))
        mBinding.subjectImage.setOnClickListener(SplashClickListener(this, SplashClickListener.SUBJECT_IMAGE))

        WebView(this)
        // operationTime stays 0 unless the cached-operation branch ran, so on the first-run path
        // this five-minute check always passes.
        if (System.currentTimeMillis() - operationTime > uploadDuration) {
            WorkScheduler.enqueueSplashActWork()
        }
    }

    /**
     * Property initializers run at construction, before onCreate, so the view model and its
     * repositories already exist when onCreate uses them.
     */
    val viewModel = SplashViewModel(
        RepositoryProvider.provideRecommendRepository(),
        RepositoryProvider.provideUserRepository(),
        RepositoryProvider.provideSystemRepository()
    )
    /**
     * Holds the countdown; clearing it stops the timer before its completion action can run.
     */
    val disposables = CompositeDisposable()
    val handler = Handler(Looper.getMainLooper())
    private var homeAction: Runnable? = null
    /**
     * Cache time of the splash operation; it stays 0 until onCreate loads it.
     */
    var operationTime = 0L
    /**
     * Five minutes, i.e. 300,000 ms.
     */
    val uploadDuration = TimeUnit.MINUTES.toMillis(5)

    override fun onDestroy() {
        super.onDestroy()
        // Only the stored home action is removed from the handler; the countdown and the view
        // model's subscriptions are disposed next.
        homeAction?.let { handler.removeCallbacks(it) }
        disposables.clear()
        viewModel.dispose()
    }

    /**
     * Reached from the one-second action and from the skip click. Clearing disposables first stops
     * the countdown, so its completion action does not run after navigation starts.
     */
    @Synchronized
    fun navigateToHome() {
        disposables.clear()
        val uri = Uri.Builder()
            .authority(getString(R.string.navigation_uri_host))
            .path("home")
            .scheme(getString(R.string.navigation_uri_scheme))
            .build()
        // Setting the package keeps this implicit navigation intent inside the app.
        val intent = Intent("elritix.intent.action.NAVIGATION", uri).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            `package` = packageName
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack.
        finish()
    }
}
