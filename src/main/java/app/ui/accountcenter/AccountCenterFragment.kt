/*
 * Builds the account-center page: it fills the profile header, discount card and promotion banner
 * from subjects exposed by two view models, and routes taps on the page's entries to other
 * screens. onAttach starts the view models' requests and registers the current user with the
 * Unicorn customer-service SDK, and onResume pushes values into subjects each time the page comes
 * back. State streams are observed on the main thread, and every subscription made in
 * onViewCreated goes into one CompositeDisposable that onDestroyView clears before it nulls the
 * binding. Most entries go through runIfLoggedIn, which opens the login screen when the user is
 * not logged in.
 */
package app.ui.accountcenter

import app.analytics.AppEventHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import app.binding.AccountCenterBinding
import app.BasePageFragment
import app.R
import app.ui.Refreshable
import app.ui.authorization.LoginActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.BadgeItem
import org.json.JSONObject

class AccountCenterFragment : BasePageFragment(), Refreshable {

    companion object {
        /**
         * Shared helper for badge views: a badge whose shouldShow is false is hidden and its text
         * cleared, so a reused view never keeps stale text while gone.
         */
        fun bindTextOrHide(badgeItem: BadgeItem, view: TextView) {
            if (badgeItem.shouldShow) {
                view.visibility = View.VISIBLE
                view.text = badgeItem.text
            } else {
                view.visibility = View.GONE
                view.text = ""
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below assumes
     * it runs inside that window and throws otherwise.
     */
    var binding: AccountCenterBinding? = null
    /**
     * Created lazily on first use, which is onAttach, so both view models exist before any view is
     * built.
     */
    private val mViewModel by lazy {
        AccountCenterViewModel()
    }

    private val mDiscountViewModel by lazy {
        DiscountInfoViewModel()
    }

    /**
     * Holds every subscription tied to the current view; clear() disposes them but leaves the
     * container usable, so a recreated view can add new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Scrolls the page back to the top; it needs a live view, because binding!! throws when called
     * outside the view's lifetime.
     */
    override fun refresh() {
        val scrollView = binding!!.nestedScrollView
        scrollView.smoothScrollTo(0, 0)
    }

    override fun getPageName(): String {
        return "mine"
    }

    /**
     * Login is judged by the view model's isLogin flag, not by the user id used in onViewCreated;
     * when it is false the action is dropped, not queued, and the login screen is opened instead.
     */
    internal fun runIfLoggedIn(function: () -> Unit) {
        if (mViewModel.isLogin) {
            function()
        } else {
            LoginActivity.start(requireContext())
        }
    }

    /** The view model, whose repository keeps the flags of the user's badges. */
    internal fun accountStore() = mViewModel

    /**
     * Resets the header to its logged-out placeholders whatever the login state; only the copy
     * button and, when logged out, the header badge depend on isLogin, and real values arrive
     * later from userSubject.
     */
    internal fun updateHeader(isLogin: Boolean) {
        binding!!.header.balanceCount.text = "0"
        binding!!.header.bonusCount.text = "0"
        binding!!.header.accountCenterHeaderUserId.text = getString(R.string.edit_user)
        binding!!.header.accountCenterHeaderNick.text = getString(R.string.click_to_login)
        if (!isLogin) {
            // The badge is only hidden here; nothing in this method shows it again after login.
            binding!!.header.headerBadge.visibility = View.GONE
            binding!!.header.accountCenterHeaderUserIdCopy.visibility = View.GONE
        } else {
            binding!!.header.accountCenterHeaderUserIdCopy.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel.requestIncomeRedeemState()
        mDiscountViewModel.observeActions()
        val userInfo = RepositoryProvider.coreStore.userInfo
        // Logging out of Unicorn first ends any customer-service identity from an earlier user;
        // when userInfo is null the SDK stays logged out.
        Unicorn.logout()
        userInfo?.also {
            val info = YSFUserInfo()
            val version = AppUtil.getVersionName(context)
            // The nick is user-controlled, so it is quoted and escaped for the JSON payload
            val nick = JSONObject.quote(it.nick.toString())
            // The payload is a JSON array of key/value entries; the uid and version are inserted
            // without quoting, unlike the nick.
            info.data = """
            [{"key":"real_name", "value": $nick},
            {"index": 0, "key":"UID", "label": "用户ID", "value": "${it.userId}"},
            {"index": 1, "key":"version", "label": "应用版本", "value": "$version"}]
        """.trimIndent()
            // The SDK user id comes from RepositoryProvider.userId(), not from the userInfo object
            // read above.
            info.userId = RepositoryProvider.userId().toString()
            Unicorn.setUserInfo(info)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountCenterBinding.bind(inflater.inflate(R.layout.xsdq_account_center_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing before binding is set to null stops subscribers and click streams from reaching
        // the released view through binding!!.
        disposables.clear()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Runs once the fragment leaves its host, after any view teardown, so view-model cleanup
        // follows the view subscriptions being cleared.
        mViewModel.clear()
        mDiscountViewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // The header badge is hidden on every resume so that, if it is shown at all, it is shown
        // by the badge request started below rather than left over from an earlier visit.
        binding!!.header.headerBadge.visibility = View.GONE
        // Emits into the view models' subjects on every resume, not only the first, so whatever
        // those subjects drive runs again each time the page returns.
        mViewModel.balanceSubject.onNext(1)
        mViewModel.requestUserBadge()
        mDiscountViewModel.updateSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here login means a positive user id, e.g. 0 selects the logged-out header.
        updateHeader(RepositoryProvider.userId() > 0)
        binding!!.toolbar.n(R.menu.account_center)
        // The listener returns true for every item, so every menu tap is consumed even though only
        // menu_setting opens a page.
        binding!!.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_setting -> Setting().display(app.ROUTER)
            }
            true
        }
        // hide() subscribes without exposing the subject itself; observeOn moves emissions to the
        // main thread before they touch views.
        val user = mViewModel.userSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A null user resets the header texts to the logged-out placeholders but
                    // leaves the copy button's visibility as it was.
                    if (it != null) {
                        binding!!.header.balanceCount.text = it.displayId
                        binding!!.header.bonusCount.text = it.followNum.toString()
                        binding!!.header.accountCenterHeaderUserId.text = it.nickname
                        binding!!.header.accountCenterHeaderNick.text = it.descriptionRemoveNick
                        if (it.isAcceptMessage) {
                            binding!!.header.notificationDot.visibility = View.VISIBLE
                        } else {
                            binding!!.header.notificationDot.visibility = View.GONE
                        }
                        binding!!.header.accountCenterHeaderAvatar.run {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            setImageURI(it.avatar)
                        }
                        binding!!.header.accountCenterHeaderUserIdCopy.visibility = View.VISIBLE
                    } else {
                        binding!!.header.balanceCount.text = "0"
                        binding!!.header.bonusCount.text = "0"
                        binding!!.header.accountCenterHeaderUserId.text = getString(R.string.edit_user)
                        binding!!.header.accountCenterHeaderNick.text = getString(R.string.click_to_login)
                    }
                }
        disposables.add(user)
        val userNotification = mViewModel.followSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        binding!!.header.notificationDot.visibility = View.VISIBLE
                    } else {
                        binding!!.header.notificationDot.visibility = View.GONE
                    }
                }
        disposables.add(userNotification)
        // The user badge (RequestUserBadgeSuccess) shows the hints and dots of the entries.
        disposables.add(mViewModel.errorSubject.hide().ofType(app.bookstore.model.UserBadge::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dmw.xsdq.app.ui.accountcenter.UserNotificationObserver(this)))
        val discountInfo = mDiscountViewModel.discountInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { discountInfo ->
                    if (discountInfo.discount == 1.0f) {
                        binding!!.discountCard.visibility = View.GONE
                    } else {
                        binding!!.discountCard.visibility = View.VISIBLE
                        binding!!.discountType.text = discountInfo.name
                        binding!!.discountDetail.text = discountInfo.description
                    }
                }
                .subscribe()
        disposables.add(discountInfo)
        val actOperation = mViewModel.actOperationSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The banner shows only when state is positive and the list is non-empty, e.g.
                    // state 1 with three banners shows all three and logs three show events; each
                    // emission logs them again.
                    if (it.state > 0 && it.banner.isNotEmpty()) {
                        binding!!.actOperationBanner.setData(it.banner.map { BannerItem(it) })
                        binding!!.actOperationBanner.visibility = View.VISIBLE
                        it.banner.forEach {
                            AppEventHelper.logBannerShow("19", it.id.toString())
                        }
                    } else {
                        binding!!.actOperationBanner.visibility = View.GONE
                    }
                }
        disposables.add(actOperation)
        binding!!.actOperationBanner.setOnItemClickListener { banner, position, bannerItem ->
            bannerItem.banner.let {
                AppEventHelper.logBannerClick("19", it.id.toString(), it.linkUrl)
                app.navigation.UrlRouter.routeUrl(requireContext(), it.linkUrl, "")
            }
        }
        binding!!.discountCard.setOnClickListener {
            ReadDiscount().display(app.ROUTER)
        }
        // RxBinding click streams emit on the main thread, so these handlers need no observeOn.
        val pay =
                binding!!.header.accountCenterPay.clicks()
                        .subscribe {
                            runIfLoggedIn {
                                Vip().display(app.ROUTER)
                            }
                        }

        val feedBack =
                binding!!.accountCenterFeedback.clicks().subscribe {
                    val intent = Intent(context, FeedBackActivity::class.java)
                    startActivity(intent)
                }
        val header =
                Observable.merge(
                        binding!!.header.accountCenterHeaderNick.clicks(),
                        binding!!.header.accountCenterHeaderAvatar.clicks()
                )
                        .subscribe {
                            runIfLoggedIn {
                                // Passes the current value of userSubject to the edit page at the
                                // moment of the click.
                                EditInfo(mViewModel.userSubject.value).display(app.ROUTER)
                            }
                        }

        disposables.add(header)

        val lottery =
                binding!!.header.accountCenterLottery.clicks().subscribe {
                    runIfLoggedIn {
                        Lottery().display(app.ROUTER)
                    }
                }
        val share =
                binding!!.accountCenterShare.clicks().subscribe {
                    // Sharing is open to users who are not logged in; it does not go through
                    // runIfLoggedIn.
                    ShareUtil.onShareInvite(requireContext())
                }
        val collect =
                binding!!.accountCenterCollect.clicks().subscribe {
                    runIfLoggedIn {
                        BookCollect().display(app.ROUTER)
                    }
                }
        val message =
                binding!!.accountCenterMessage.clicks().subscribe {
                    runIfLoggedIn {
                        Message().display(app.ROUTER)
                    }
                }
        val readHistory =
                binding!!.accountCenterBookHistory.clicks().subscribe {
                    runIfLoggedIn {
                        BookHistory().display(app.ROUTER)
                    }
                }

        val rewardCode = binding!!.accountCenterRewardCode.clicks().subscribe {
            runIfLoggedIn {
                // Uses context!!, which throws if the fragment is detached when the click arrives.
                RewardActivity.start(context!!)
            }
        }

        val benefits = binding!!.accountCenterBenefits.clicks().subscribe {
            runIfLoggedIn {
                SuperVipActivity.start(context!!)
            }
        }

        // Opens customer service for any user, logged in or not, with a session id taken from
        // UnicornUtil.
        val serviceOnline = binding!!.accountCenterServiceOnline.clicks()
                .doOnNext {
                    Unicorn.openServiceActivity(requireContext(), UnicornUtil.randomSessionId, AccountCenterSourceServiceOnline())
                }
                .subscribe()

        // These plain listeners belong to the views and go away with them, so they need no entry
        // in disposables.
        binding!!.page.setOnClickListener {
            Page().display(app.ROUTER)
        }
        binding!!.accountManager.setOnClickListener {
            AppManagement().display(app.ROUTER)
        }
        binding!!.actCenter.setOnClickListener {
            ActivityCenter().display(app.ROUTER)
        }

        // Clicks on either the id text or the copy button lead to the toast.
        val copy =
                Observable.merge(
                        binding!!.header.accountCenterHeaderUserId.clicks(),
                        binding!!.header.accountCenterHeaderUserIdCopy.clicks()
                )
                        .filter {
                            mViewModel.isLogin
                        }
                        .subscribe {
                            ToastUtil.show("用户ID已复制")
                        }
        disposables.add(copy)
        binding!!.header.settingEntry.setOnClickListener {
            runIfLoggedIn {
                Setting().display(app.ROUTER)
            }
        }
        binding!!.header.followEntry.setOnClickListener {
            runIfLoggedIn {
                ListFollow().display(app.ROUTER)
            }
        }

        // header is already in the container from the earlier add.
        disposables.addAll(
                pay,
                feedBack,
                header,
                lottery,
                share,
                collect,
                message,
                readHistory,
                rewardCode,
                benefits,
                serviceOnline
        )
    }
}
