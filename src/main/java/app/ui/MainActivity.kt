package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import group.deny.platform_google.payment.GoogleIabClient
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.BaseActivity
import app.R
import app.bookstore.model.UserBadge
import app.navigation.UrlRouter
import app.ui.accountcenter.AccountCenterFragment
import app.ui.bookstore.BookStoreFragment
import app.ui.readlog.BookShelfFragment
import app.ui.welfare.WelfareFragment
import app.view.SettingDialog
import broadcast.BroadcastHelper
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.evbetor.app.service.ShareTokenService
import com.google.android.play.core.appupdate.AppUpdateManager
import group.deny.ad.admob.AdManager
import group.deny.ad.interstitial.InterstitialAdMobActivity
import com.google.android.play.core.install.model.AppUpdateType

/**
 * 首页：底部导航的四个页签（书架、书城、福利、我的）。
 *
 * Opened by the NAVIGATION intent `.../home` and by the action `open.page.HOME`, whose extra `tab`
 * names the page to show (`bookshelf`, `bookstore`, `recommend`). The splash operation image
 * opens it with the extra `splash_act`, the link to follow once the home screen is up. A link
 * to home with a share token (`?token=`) opens what [ShareTokenService] finds the token stands for.
 */
class MainActivity : BaseActivity() {

    companion object {
        const val TAB_BOOKSHELF = 0
        const val TAB_BOOKSTORE = 1
        const val TAB_WELFARE = 2
        const val TAB_MINE = 3

        /**
         * Called by [MainDialogClickListener] for the buttons of the exit dialog: 1 is the exit
         * button, 2 the benefits hint (which opens the welfare page) and 0 the cancel button.
         */
        @JvmStatic
        fun onExitDialogAction(activity: MainActivity, dialog: DialogInterface, which: Int) {
            when (which) {
                1 -> activity.finish()
                2 -> activity.showTab(TAB_WELFARE)
                else -> dialog.dismiss()
            }
        }

        /** The page asked for by the `tab` extra; an unknown or missing name gives null. */
        private fun tabOf(intent: Intent?): Int? {
            return when (intent?.getStringExtra("tab")) {
                "bookshelf" -> TAB_BOOKSHELF
                // The end page's "more recommendations" lands on the store, whose first page is
                // the recommendation feed.
                "bookstore", "recommend" -> TAB_BOOKSTORE
                else -> null
            }
        }
    }

    private lateinit var bottomNavigationBar: BottomNavigationBar

    private lateinit var container: FrameLayout

    /** The page now showing; -1 before the first one is picked. */
    private var currentTab = -1

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MainViewModel(linkedMapOf<String, Any>("googleplay" to GoogleIabClient(this@MainActivity))) as T
            }
        }).get(MainViewModel::class.java)
    }

    /** The in-app update flow; built on first use, once the activity exists. */
    val updateSnackbar: UpdateSnackbar by lazy { UpdateSnackbar(this) }

    /** The Play Core update manager that the snackbar's install action completes the update with. */
    val appUpdateManager: AppUpdateManager
        get() = updateSnackbar.appUpdateManager

    fun getBottomNavigationBar(): BottomNavigationBar = bottomNavigationBar

    /** Opens the link that ShareTokenService looked a share token up for. */
    private val shareTokenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            UrlRouter.open(this@MainActivity, intent.getStringExtra("url"), "share")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())

        bottomNavigationBar.run {
            setMode(BottomNavigationBar.MODE_FIXED)
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            setActiveColor(R.color.colorAccent)
            addItem(BottomNavigationItem(android.R.drawable.ic_menu_agenda, getString(R.string.main_tab_bookshelf)))
            addItem(BottomNavigationItem(android.R.drawable.ic_menu_gallery, getString(R.string.main_tab_bookstore)))
            addItem(BottomNavigationItem(android.R.drawable.ic_menu_my_calendar, getString(R.string.main_tab_welfare)))
            addItem(BottomNavigationItem(android.R.drawable.ic_menu_myplaces, getString(R.string.main_tab_mine)))
            setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    switchTab(position)
                }

                override fun onTabUnselected(position: Int) {}

                // A second tap on the open page brings its list back to the top.
                override fun onTabReselected(position: Int) {
                    (findTabFragment(position) as? Refreshable)?.refresh()
                }
            })
        }

        // After a restart the fragment manager gives back the pages; the saved tab is shown again.
        val savedTab = savedInstanceState?.getInt("current_tab", -1) ?: -1
        val firstTab = if (savedTab >= 0) savedTab else tabOf(intent) ?: TAB_BOOKSTORE
        bottomNavigationBar.setFirstSelectedPosition(firstTab)
        bottomNavigationBar.initialise()
        switchTab(firstTab)

        // Started so the badge and pending orders are fetched while the home screen is up.
        viewModel

        // A flexible update downloads in the background; the snackbar offers to install it.
        lifecycle.addObserver(updateSnackbar)
        updateSnackbar.updateApp(AppUpdateType.FLEXIBLE)

        BroadcastHelper.getInstance(this)
            .register(shareTokenReceiver, IntentFilter("elritix.intent.action.SHARE_TOKEN_REQUEST"))
        if (savedInstanceState == null) {
            openSplashAct(intent)
            openShareToken(intent)
            // The plug-screen interstitial over the new home screen once its ad is ready (asking loads one).
            if (AdManager.instance.consumeAdByPage2("plug_screen", false) != null) {
                startActivity(Intent(this, InterstitialAdMobActivity::class.java).putExtra("ad_page_key", "plug_screen"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastHelper.getInstance(this).unregister(shareTokenReceiver)
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP and a reused home screen, the new `tab` extra arrives here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        tabOf(intent)?.let { showTab(it) }
        openSplashAct(intent)
        openShareToken(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_tab", currentTab)
    }

    /**
     * Back asks first. The dialog offers the welfare page when daily tasks have rewards waiting,
     * as the task badge tells.
     */
    override fun onBackPressed() {
        // The page's exit pop-up comes first; closing it leaves the app.
        if (tryShowExitDialog()) return
        val badge = viewModel.badgeSubject.value as? UserBadge
        val showBenefits = badge?.taskDaily?.shouldShow == true
        SettingDialog(this, showBenefits).apply {
            listener = MainDialogClickListener(this@MainActivity)
        }.show()
    }

    /** Selects a page as a tap on its tab would. */
    fun showTab(index: Int) {
        if (index == currentTab) return
        // selectTab calls the listener, which switches the page.
        bottomNavigationBar.selectTab(index, true)
    }

    /** The splash operation image's link, opened in the app once. */
    private fun openSplashAct(intent: Intent?) {
        val url = intent?.getStringExtra("splash_act")
        if (!url.isNullOrEmpty()) {
            intent?.removeExtra("splash_act")
            UrlRouter.open(this, url, "splash")
        }
    }

    /** A share token in the link to home is looked up by ShareTokenService. */
    private fun openShareToken(intent: Intent?) {
        val token = intent?.data?.getQueryParameter("token")
        if (!token.isNullOrEmpty()) {
            startService(Intent(this, ShareTokenService::class.java).putExtra("token", token))
        }
    }

    private fun createContentView(): LinearLayout {
        container = FrameLayout(this).apply {
            id = R.id.main_home_container
        }
        bottomNavigationBar = BottomNavigationBar(this).apply {
            id = R.id.main_bottom_navigation_bar
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomNavigationBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun findTabFragment(index: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("main_tab_$index")

    private fun createTabFragment(index: Int): Fragment = when (index) {
        TAB_BOOKSHELF -> BookShelfFragment()
        TAB_WELFARE -> WelfareFragment()
        TAB_MINE -> AccountCenterFragment()
        else -> BookStoreFragment()
    }

    /**
     * Each page is made on its first visit and kept afterwards: the others are hidden, not
     * destroyed, so their lists keep their place.
     */
    private fun switchTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in TAB_BOOKSHELF..TAB_MINE) {
            if (i != index) findTabFragment(i)?.let { transaction.hide(it) }
        }
        val fragment = findTabFragment(index)
        if (fragment == null) {
            transaction.add(R.id.main_home_container, createTabFragment(index), "main_tab_$index")
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
        currentTab = index
    }
}
