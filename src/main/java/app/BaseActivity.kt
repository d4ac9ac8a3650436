/*
 * Decides whether a subclass page shows a configured action dialog on open or on back press, and
 * logs each dialog it shows. onCreate passes getPageName to ensureApplicationData, which uses the
 * cached UserActionData in k_2.a while unexpired, or else runs ActionDialogWorker and rereads the
 * cache once it succeeds. dispatchPage either fetches page details, whose result
 * RequestDataSubscriber pushes into viewModel.subject for onAttachedToWindow to cache and act on,
 * or calls tryShowDialog directly. tryShowDialog applies the time window and show rules, then
 * showDialog builds the dialog by type. Back presses go through tryShowExitDialog, and a true
 * result consumes the key.
 */
package app

import app.analytics.AppEventHelper
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import background.BackgroundSchedulers
import app.binding.DialogActionBinding2
import com.evbetor.app.data.work.actiondialog.ActionDialogWorker
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionClearer
import app.view.manager.ActionDetailDialog
import app.view.manager.ActionDetailType4Dialog
import app.view.manager.ActionDialog
import app.view.manager.DialogType6
import app.view.manager.UserActionDialog
import io.reactivex.disposables.CompositeDisposable
import me.PageData
import me.PageDetail
import me.UserActionData
import scheduler.AppSchedulers

abstract class BaseActivity : BaseConfigActivity(), Marker {

    /**
     * Created on first use and shared by the fetch, stats lookup and click reporting; onDestroy
     * disposes it.
     */
    private val viewModel: UserActionViewModel by lazy {
        UserActionViewModel(UserActionClearer(RepositoryProvider.userActionStore))
    }

    /**
     * Holds the subject subscription made in onAttachedToWindow; cleared in onDestroy.
     */
    open val disposables = CompositeDisposable()

    /**
     * Read only by tryShowExitDialog, as a fallback when currentPage is empty.
     */
    var lastPage = ""

    var currentPage = ""

    /**
     * An empty name makes onCreate skip the whole dialog lookup.
     */
    open fun getPageName(): String = ""

    fun ensureApplicationData(page: String) {
        val data = com.facebook.appevents.k_2.a
        // expiresAt is in seconds, so it is scaled to milliseconds: expiresAt 100 becomes 100000
        // and is compared with the current millisecond clock.
        if (data != null && data.expiresAt * 1000L > System.currentTimeMillis()) {
            dispatchPage(page, data)
        } else {
            //要求重刷
            val actionDialogWorker =
                app.work.WorkRequestBuilder(ActionDialogWorker::class.java).e()
            WorkManager.getInstance(this).enqueue(actionDialogWorker)
            // The observer is bound to this activity's lifecycle; only SUCCEEDED rereads the
            // cache, and a cache that is still null shows nothing.
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(actionDialogWorker.id)
                .observe(this) { workInfo ->
                    // Null once the work's record is pruned (WorkScheduler.release).
                    if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                        val userActionData = com.facebook.appevents.k_2.a
                        if (userActionData != null) {
                            dispatchPage(page, userActionData)
                        }
                    }
                }
        }
    }

    fun dispatchPage(page: String, userActionData: UserActionData) {
        // A page missing from the map ends here without any dialog.
        val pageData = userActionData.pages[page] ?: return
        // The fetched details come back through RequestDataSubscriber and viewModel.subject, not
        // here; fetch errors go to the empty error handler.
        if (pageData.needsRequest) {
            // 需要拉取, 並儲存
            viewModel.addDisposable(
                viewModel.repository.requestPageDetails(page)
                    .doOnSuccess(RequestDataSubscriber(viewModel, page))
                    .subscribe({ }, { })
            )
        } else {
            // The "APP" page reads its details under "foreground", every other page under "enter".
            if (page == "APP") {
                tryShowDialog(page, pageData, "foreground")
            } else {
                tryShowDialog(page, pageData, "enter")
            }
        }
    }

    fun tryShowDialog(
        page: String,
        pageData: PageData,
        actionType: String
    ): Boolean {
        val pageDetail = pageData.details[actionType]
        if (pageDetail != null) {
            val now = System.currentTimeMillis()
            val start = pageDetail.startTime * 1000L
            val end = pageDetail.endTime * 1000L
            // Both bounds are exclusive: with startTime 10 and endTime 20, a now of exactly 10000
            // or 20000 ms shows nothing.
            if (now > start && now < end) {
                // Blocks the calling thread until the stats source emits its first item, even
                // though it is subscribed on the worker scheduler.
                val pageStats =
                    viewModel.repository.getPageStats(pageDetail.id)
                        .subscribeOn(BackgroundSchedulers.worker)
                        .blockingFirst()
                val lastShowTime = pageStats.lastShownTime
                when (pageDetail.showType) {
                    1/*once*/ -> {
                        // 只顯示一次
                        if (lastShowTime <= 0) {
                            showDialog(page, pageDetail, actionType)
                        } else {
                            return false
                        }
                    }
                    2/*customThrottle*/ -> {
                        // lastShownTime is in seconds: with cooldownSeconds 600, the dialog
                        // reappears only once more than 600000 ms have passed since the last
                        // showing.
                        if (lastShowTime <= 0 ||
                            now - lastShowTime * 1000L > pageDetail.cooldownSeconds * 1000L
                        ) {
                            showDialog(page, pageDetail, actionType)
                        } else {
                            return false
                        }
                    }
                    else -> {
                        // 其他類型不顯示
                        return false
                    }
                }
                // Only exit actions report true after showing; enter and foreground dialogs return
                // false even when shown.
                if (actionType == "exit" || actionType == "exit_from_free" || actionType == "exit_from_vip") {
                    // 退出類動作返回 true，攔截返回鍵
                    return true
                }
            }
        }
        return false
    }

    fun showDialog(
        page: String,
        pageDetail: PageDetail,
        actionType: String
    ) {
        // Types 1 to 3 share one class with arguments 0 to 2; any other type gives null, so
        // nothing is shown, logged or reported.
        val dialog: ActionDialog? = when (pageDetail.dialogType) {
            1 -> UserActionDialog(this, 0)
            2 -> UserActionDialog(this, 1)
            3 -> UserActionDialog(this, 2)
            4 -> ActionDetailType4Dialog(this)
            5 -> {
                val binding = DialogActionBinding2.bind(
                    LayoutInflater.from(this)
                        .inflate(R.layout.dialog_user_action_type5, null, false)
                )
                ActionDetailDialog(this).apply {
                    this.binding = binding
                    this.page = ""
                }
            }
            6 -> DialogType6()
            else -> null
        }

        // The dialog receives the action type, not the page name.
        dialog?.setPage(actionType)
        if (dialog != null) {
            // For exit actions, the callback closes the activity, so the deferred back press
            // completes after the dialog.
            dialog.setCallback {
                // 退出彈窗關閉後離開頁面
                if (actionType == "exit" || actionType == "exit_from_free" || actionType == "exit_from_vip") {
                    finish()
                }
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setActionDetail(pageDetail)
            dialog.setCallbackListener {
                dialog.dismiss()
            }
            // Fragment-based dialogs need the fragment manager; every such dialog uses the same
            // tag.
            if (dialog is DialogFragment) {
                dialog.show(supportFragmentManager, "DialogType6")
            } else {
                dialog.show()
            }
            // Logged only after a dialog is shown, followed by reporting the same id to the view
            // model.
            AppEventHelper.mFbLogger.logEventWithBundle(
                bundleOf(
                    Pair("position", page),
                    Pair("event_id", pageDetail.id.toString())
                ), "event_dialog_show"
            )
            viewModel.eventClick(pageDetail.id)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.subject.hide()
            .observeOn(AppSchedulers.main())
            .subscribe {
                // 存储请求数据页面
                val old = com.facebook.appevents.k_2.a?.pages?.get(it.page)
                com.facebook.appevents.k_2.a?.pages?.set(it.page, PageData(old?.needsRequest ?: true, it.params))
                val pageData = com.facebook.appevents.k_2.a?.pages?.get(it.page) ?: return@subscribe
                if (it.page == "APP") {
                    tryShowDialog(it.page, pageData, "foreground")
                } else {
                    tryShowDialog(it.page, pageData, "enter")
                }
            }.also {
                disposables.add(it)
            }
    }

    override fun onBackPressed() {
        // True means an exit dialog is now showing, so the back press is held until its callback
        // finishes the activity.
        if (tryShowExitDialog()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getPageName().isNotEmpty()) {
            val page = getPageName()
            // Set before the lookup so that a later back press resolves to this page.
            currentPage = page
            ensureApplicationData(page)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        viewModel.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every back key is routed to onBackPressed and reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 尝试显示退出弹窗
     */
    fun tryShowExitDialog(): Boolean {
        val page: String = if (currentPage.isNotEmpty()) {
            currentPage
        } else {
            lastPage
        }
        val userActionData = com.facebook.appevents.k_2.a
        val pageData = userActionData?.pages?.get(page)
        if (page.isEmpty() || userActionData == null || pageData == null) {
            return false
        }
        // The "reader" page never shows an exit dialog.
        if (page == "reader") {
            return false
        }
        return tryShowDialog(page, pageData, "exit")
    }

    companion object {
        const val defaultIndex = 0
    }
}
