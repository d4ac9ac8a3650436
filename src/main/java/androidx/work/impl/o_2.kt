/*
 * Adapts one object to many callback interfaces: the constructor stores a target b and a selector
 * a, and most overridden methods switch on a to decide what b is cast to and which operation runs
 * on it. No state is kept beyond these two fields, so each instance fills the one role picked at
 * construction. If b's actual type does not match the branch taken, the cast throws
 * ClassCastException. The apply, b, getSpanSize, onItemClick, onMenuItemClick and onResponse
 * methods ignore a and always treat b as one fixed type.
 */
package androidx.work.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.j3_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.datatransport.Transformer
import com.google.firebase.messaging.c0_2
import com.google.firebase.sessions.a0_2
import com.google.firebase.sessions.j_2
import com.google.firebase.sessions.z_2
import com.evbetor.app.ui.booktopic.booktopiclist.TopicFragment
import com.evbetor.app.util.permission.PermissionActivity
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dc.ComponentResource
import app.R
import app.ui.account.bind.AccountBindItem
import app.ui.account.bind.BindDialog
import app.ui.account.bind.BindFragment
import dmw.xsdq.app.ui.accountcenter.record.reward.RewardFragment
import app.ui.bookdetail.BookDetailAdapter
import app.ui.bookstore.recommend.TopicRecommendFragment
import app.ui.bookstore.recommend.TopicRecommendViewModel
import app.ui.genre.GenreViewModel
import app.ui.payment.PayActivity
import app.ui.payment.log.PaymentActivity
import dmw.xsdq.app.ui.ranking.RankingListFragment
import dmw.xsdq.app.ui.ranking.RankingListViewModel
import app.ui.search.SearchFragment
import dmw.xsdq.app.wxapi.WXEntryActivity
import functions.Consumer
import group.deny.ad.core.database.SecureStore
import group.deny.snsauth.AuthType
import sqlite.OpenHelperFactory
import taskutil.TaskFactory
import tasks.CompletionEvent
import tasks.CompletionListener
import tasks.TaskContinuation
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref

/**
 * b is the receiver every callback acts on, and a picks the branch. A selector not listed in a
 * method's cases falls to that method's else branch.
 */
class o_2(@JvmField val b: Any, @JvmField val a: Int) :
    OpenHelperFactory, TaskContinuation, CompletionListener, Transformer<Any?, Any>,
    androidx.swiperefreshlayout.widget.i_2, androidx.activity.result.a_2,
    com.qiyukf.nimlib.net.a.d.b_2.a_2, com.qiyukf.nimlib.r.d_2.a_2<Any?, Any?>, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.SpanSizeLookup, Consumer<Any?>,
    j3_2 {

    /**
     * Refresh callback: selector 11 pushes 0 into the topic fragment's subject, 24 refreshes the
     * recommend page, and any other selector reloads the ranking list.
     */
    override fun a() {
        when (a) {
            11 -> {
                val fragment = b as TopicFragment
                fragment.getViewModel().topicSubject.onNext(0);
            }
            24 -> {
                val fragment2 = b as TopicRecommendFragment
                // The spinner is switched on before both requests start, so it stays visible while
                // they run. binding must be non-null here, or the !! operator throws.
                fragment2.binding!!.refresh.isRefreshing = true
                val viewModel = fragment2.viewModel.value as TopicRecommendViewModel
                viewModel.refresh();
                viewModel.requestHomeData();
            }
            else -> {
                val rankingListFragment = b as RankingListFragment;
                val viewModel = rankingListFragment.viewModel.value as RankingListViewModel
                viewModel.loadRankingList();
            }
        }
    }

    /**
     * Selector 25 forwards each emitted resource to the genre view model's subject. Any other
     * selector only reads b's class, and that cast still throws if b is not a PrintStream.
     */
    override fun accept(t: Any?) {
        when (a) {
            25 -> {
                val resource = t as ComponentResource
                (b as GenreViewModel).subject.onNext(resource);
            }
            else -> {
                (b as PrintStream).javaClass
            }
        }
    }

    override fun apply(value: Any?): Any {
        value as z_2
        (b as j_2).javaClass
        // The value becomes whatever string a0_2.b.k returns for it, and that string is returned
        // as UTF-8 bytes. The cast of b to j_2 only checks b's type.
        return a0_2.b.k(value).toByteArray(Charsets.UTF_8);

    }

    /**
     * Requires the configuration to carry a callback and a non-empty name; otherwise it throws
     * IllegalArgumentException. The framework helper is then built with true for both trailing
     * flags.
     */
    override fun b(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = b as Context
        val callback = configuration.e as androidx.room.w_2?
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        val name = configuration.d as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        SupportSQLiteOpenHelper.Configuration(context, name, callback, true, true)
        return androidx.sqlite.db.framework.g(context, name, callback, true, true);
    }

    override fun c(it: Any?) {
        when (a) {
            12 -> {
                val cout = b as Ref.ObjectRef<kotlinx.coroutines.g<Any?>?>
                // The coroutine held in the ObjectRef is resumed with the value only when a() on
                // it returns true. An unset element throws UninitializedPropertyAccessException,
                // the same error an unset lateinit property gives.
                if ((cout.element ?: throw UninitializedPropertyAccessException("lateinit property cout has not been initialized")).a()) {
                    (cout.element ?: throw UninitializedPropertyAccessException("lateinit property cout has not been initialized"))
                        .resumeWith(Result.success(it))
                }
            }
            else -> {
                // Any selector other than 12 finishes the permission activity, whatever result
                // code the ActivityResult carries.
                it as ActivityResult
                PermissionActivity.DEFAULT_RESULT_CODE
                (b as PermissionActivity).finish();
            }
        }
    }

    /**
     * Continuation chosen by selector: 2 turns task success into true and failure into false, 3
     * releases the latch and returns null, 4 returns the callable's result, 5 runs the runnable
     * and returns an already-completed task, and any other selector pulls a registration token out
     * of a result Bundle.
     */
    @Throws(IOException::class)
    override fun e(task: CompletionEvent): Any? {
        when (a) {
            2 -> {
                val str = (b as SecureStore)
                return if (task.isSuccessful()) {
                    val report = task.getResult()!! as com.google.firebase.crashlytics.internal.common.a_2
                    val name: String = report.b
                    val file: File = report.c
                    // On success the report file is deleted, but the outcome of the delete does
                    // not change the true that is returned.
                    if (file.delete()) {
                        file.path
                    } else {
                        file.path
                    }
                    true
                } else {
                    task.getException();
                    false
                }
            }
            3 -> {
                val latch = b as CountDownLatch;
                latch.countDown();
                return null;
            }
            4 -> {
                return (b as com.google.firebase.crashlytics.internal.common.j_2).call();
            }
            5 -> {
                (b as Runnable).run();
                return TaskFactory.completed(null);
            }
            else -> {
                val str = (b as SecureStore)
                // A null bundle fails the same way as an unavailable service.
                val bundle = task.getResultOrThrow(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Keys are checked in order registration_id, unregistered, error, and the first
                // one present decides. A bundle holding only error=RST throws INSTANCE_ID_RESET,
                // error=X throws IOException("X"), and a bundle with none of the three keys throws
                // SERVICE_NOT_AVAILABLE.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val string2 = bundle.getString("error")
                        if ("RST" == string2) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (string2 != null) {
                            throw IOException(string2)
                        } else {
                            bundle.toString()
                            Throwable()
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }
                // Returns the registration_id value, or the unregistered value when
                // registration_id is absent.
                return string
            }
        }
    }

    /**
     * View types 5 and 1 take one span and every other type takes three. For example, rows of
     * types 1, 5 and 2 get spans 1, 1 and 3.
     */
    override fun getSpanSize(manager: GridLayoutManager?, position: Int): Int {
        var size: Int;
        size = if ((b as BookDetailAdapter).getItemViewType(position) == 5) {
            1
        } else {
            if ((b as BookDetailAdapter).getItemViewType(position) == 1) {
                1
            } else {
                3
            }
        }
        return size
    }

    /**
     * The task's result is never read: 7 passes the intent to a0_2.b, 8 calls d(null) on the b
     * field of c0_2, and any other selector cancels the scheduled future without interrupting it
     * if it is already running.
     */
    override fun onComplete(task: CompletionEvent) {

        when (a) {
            7 -> {
                val str = b as Intent
                com.google.firebase.messaging.a0_2.b(str)
            }
            8 -> {
                val str = b as c0_2
                str.b.d(null);
            }
            else -> {
                (b as ScheduledFuture<*>).cancel(false);
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only rows holding an AccountBindItem react to a click. A bound channel opens BindDialog
        // for that platform with showError off. An unbound channel shows the loading message
        // dialog and then starts that platform's login.
        if ((b as BindFragment).getBindAdapter().getData().get(position) is AccountBindItem) {
            val channelInfo =
                ((b as BindFragment).getBindAdapter().getData().get(position) as AccountBindItem).channelInfo;
            if (channelInfo.bind) {
                val gdTag = channelInfo.snsId
                BindDialog()
                    .also {
                        it.listener =
                            com.google.zxing.oned.h_2((b as BindFragment), 5)
                        it.platform = gdTag
                        it.accountName = channelInfo.sns
                        it.showError = false
                    }
                    .show((b as BindFragment).childFragmentManager, "BindDialog");
                // The return keeps the bound case from reaching the login path below.
                return
            } else {
                val message =
                    (b as BindFragment).getString(R.string.bind_loading)
                val modifyMsgDialog = (b as BindFragment)
                modifyMsgDialog
                    .showMessageDialog(
                        0L,
                        message,
                        true
                    )
                val authHelper = (b as BindFragment).authManager
                // Each sns id has its own sign-in path. wx_gzh launches WXEntryActivity with
                // login=true, and the other three ids call login on the auth manager with the
                // matching AuthType.
                when (channelInfo.snsId) {
                    "wx_gzh" -> {
                        val context = (b as BindFragment).requireContext()
                        (b as BindFragment).startActivity(
                            Intent(
                                context,
                                WXEntryActivity::class.java
                            ).putExtra("login", true)
                        )
                    }
                    "facebook" -> authHelper.value.login(AuthType.AUTH_TYPE_FACEBOOK);
                    "google" -> authHelper.value.login(AuthType.AUTH_TYPE_GOOGLE);
                    "line" -> authHelper.value.login(AuthType.AUTH_TYPE_LINE);
                }
            }
        }
    }

    /**
     * Selector 22 passes the adapter's current item count to the reward view model's loadMore. Any
     * other selector asks the search repository for the next results, so the repository must be
     * set or !! throws.
     */
    override fun onLoadMoreRequested() {
        when (a) {

            22 -> {
                val hStr = (b as RewardFragment)
                hStr.getViewModel().loadMore(hStr.adapter.getItems().size);
            }
            else -> {

                val hStr = SearchFragment.TAG
                (b as SearchFragment).repository!!.requestSearchResult();
            }
        }

    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val hStr = PaymentActivity.DEFAULT_INDEX
        (b as PaymentActivity).javaClass
        // Only the purchase hint item opens the payment intent built by a0_2.s.
        if (item.itemId == R.id.purchase_toolbar_hint) {
            val y = PayActivity.DEFAULT_INDEX

            (b as PaymentActivity).startActivity(com.google.android.gms.measurement.internal.a0_2.s(
                b as PaymentActivity,
                false,
                "",
                "other",
                null,
                null
            ));
        }
        // Every menu click, whether it matches or not, is reported to the tracking helper and
        // consumed by returning true.
        SensorsDataAutoTrackHelper.trackMenuItem((b as PaymentActivity), item)
        return true;
    }

    override fun onResponse(response: String?, code: Int, error: Throwable?) {
        // Passes the response, code and error unchanged to the static handler on b_2, with b as
        // its receiver.
        com.qiyukf.nimlib.c.b_2.a(b as com.qiyukf.nimlib.c.b_2, response, code, error);

    }

    /**
     * Selectors 15 to 18 and the else branch each pass b and the cast input to a static helper and
     * return that helper's result. Selector 19 returns whether b's set holds the string; for
     * example, the set {x, y} with input y gives true.
     */
    override fun transform(remote: Any?): Any? {
        when (a) {
            15 -> {
                return com.qiyukf.nimlib.d.b.h.c_2.c(
                    b as com.qiyukf.nimlib.d.b.h.c_2,
                    remote as MsgDeleteSelfOption
                );
            }
            16 -> {
                return com.qiyukf.nimlib.d.c.g.a_2.g(
                    b as com.qiyukf.nimlib.d.c.g.a_2,
                    remote as Pair<String, String>
                );
            }
            17 -> {
                return com.qiyukf.nimlib.l.b_2.b(
                    b as com.qiyukf.nimlib.l.b_2,
                    remote as SessionAckInfo
                );
            }
            18 -> {
                return com.qiyukf.nimlib.l.j_2.c(
                    (b as List<IMMessage>),
                    remote as IMMessage
                );
            }
            19 -> {
                return (b as Set<String>).contains(remote as String);
            }
            else -> {
                return com.qiyukf.nimlib.session.k_2.g(
                    b as Pair<Long, String>,
                    remote as IMMessage
                );
            }
        }
    }

}
