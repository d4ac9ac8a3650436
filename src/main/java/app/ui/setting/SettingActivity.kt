package app.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import app.BaseActivity
import app.R
import app.binding.SettingsBinding
import app.view.SettingDialog
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.permission.PermissionActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import prefs.ReaderPrefs
import resource.ComponentResource
import resource.LoadingState

/**
 * The settings screen: cache sizes and clearing, page flip animation, notifications, auto
 * subscribe, update check and about. Each row runs one [SettingActionConsumer] action.
 */
class SettingActivity : BaseActivity() {

    lateinit var binding: SettingViews

    lateinit var viewModel: SettingViewModel

    /** The flip animation picker; its choice goes to [FlipAnimationSelectListener]. */
    lateinit var flipView: SettingDialog

    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = SettingsBinding.bind(layoutInflater.inflate(R.layout.settings, null, false))
        setContentView(settings.root)
        binding = SettingViews(settings)

        settings.toolbar.setTitle(R.string.dialog_setting)
        setSupportActionBar(settings.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = SettingViewModel(RepositoryProvider.provideShelfRepository())

        val flipAnimation = ReaderPrefs.getFlipAnimation()
        binding.flipAnimationValue.text = flipAnimation.desc
        flipView = SettingDialog(this, flipAnimation)
        flipView.listener = FlipAnimationSelectListener(this)

        settings.settingReceivePush.setOnCheckedChangeListener(TrackingCheckedListener())
        // The system turns notifications on and off: the permission screen asks for them while
        // they are off (request type 4), else opens the app's settings page (3).
        settings.settingReceivePush.setOnClickListener {
            startActivity(Intent(this, PermissionActivity::class.java)
                    .putExtra("KEY_INPUT_PERMISSIONS", arrayOf("android.permission.POST_NOTIFICATIONS"))
                    .putExtra("KEY_INPUT_REQUEST_TYPE", if (notificationsEnabled()) 3 else 4)
                    .putExtra("KEY_RATIONALE", getString(R.string.dialog_text_notification_permission)))
        }

        onClick(settings.settingUpdate, 0)
        onClick(settings.settingSubscribe, 7)
        onClick(settings.settingFlipAnimation, 8)
        onClick(settings.settingAbout, 9)
        onClick(settings.settingClearImageCache, 10)
        onClick(settings.settingClearBookCache, 11)

        val results = viewModel.resultSubject as Observable<ComponentResource<*>>
        subscriptions.add(results
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.state is LoadingState) {
                        SettingActionConsumer(this, 5).accept(result)
                    } else {
                        SettingActionConsumer(this, 1).accept(result)
                        SettingActionConsumer(this, 2).accept(result)
                    }
                })
        subscriptions.add(viewModel.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingActionConsumer(this, 6)))
        val bookCacheSizes = viewModel.messageSubject as Observable<Any>
        subscriptions.add(bookCacheSizes
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingActionConsumer(this, 3)))

        viewModel.requestImageCache(cacheDir)
        viewModel.requestBookCache(filesDir)
    }

    /** The switch shows whether notifications are on, also after a visit to the system's settings. */
    override fun onResume() {
        super.onResume()
        // On while the system lets the app notify and the user has not turned push off here.
        binding.settings.settingReceivePush.isChecked = notificationsEnabled() && RepositoryProvider.coreStore.settings
                .getString("is_system_notify:${RepositoryProvider.getCoreStoreVersion()}") != "0"
    }

    private fun notificationsEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()

    private fun onClick(row: View, action: Int) {
        row.setOnClickListener { view ->
            SettingActionConsumer(this, action).accept(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
        viewModel.dispose()
        if (flipView.isShowing) {
            flipView.dismiss()
        }
    }

    companion object {
        /** Opens the settings screen from [context]. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}

/**
 * The views of the settings screen that the actions update, under the names they use; taken
 * from [SettingsBinding].
 */
class SettingViews(val settings: SettingsBinding) {
    @JvmField
    val updateProgress: ProgressBar = settings.settingCheckUpdateProgress

    @JvmField
    val bookCacheSize: TextView = settings.settingBookCacheSize

    @JvmField
    val cacheSize: TextView = settings.settingImageCacheSize

    @JvmField
    val flipAnimationValue: TextView = settings.settingFlipValue
}
