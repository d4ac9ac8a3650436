/*
 * Shows the user's linked social accounts as a list and lets them link or unlink each one. Loading
 * starts in onAttach. Results arrive on the view model's accountsStatus stream, and
 * setupBindMessage turns them into an ordered map of platform rows for the adapter. Tapping a row
 * either unbinds it through the view model or starts a login through the auth manager. A
 * successful login result is passed back to the view model, and the bind and unbind status streams
 * drive a shared loading dialog. A broadcast receiver for the "WECHAT_LOGIN" action is registered
 * in onCreate and removed in onDestroy.
 */
package app.ui.account.bind

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import broadcast.BroadcastHelper
import com.google.android.gms.common.GoogleApiAvailability
import dc.ComponentResource
import resource.ResourceState as State
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import util.ErrorMessageHelper.getErrorMessage
import app.binding.StatusListBinding
import app.BaseBindingFragment
import app.R
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthManagerBuilder
import group.deny.snsauth.AuthType
import io.reactivex.rxkotlin.addTo
import app.bookstore.model.BindAccountList
import schedulers.AppSchedulers
import app.dispatch.DensityUtil

class BindFragment() : BaseBindingFragment<StatusListBinding>() {

    override fun getPageName(): String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = StatusListBinding.bind(inflater.inflate(R.layout.bind_frag, container, false))

    /**
     * Held as a Lazy so that authHelper can delegate to it. The AuthManager is built on first use
     * of authHelper, which is the callback setup in onViewCreated, so childFragmentManager is
     * already available.
     */
    val authManager = lazy {
        AuthManager(
            childFragmentManager,
            AuthManagerBuilder(childFragmentManager).apply {
                setGoogleClientId("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                setLineChannelId("YOUR_LINE_CHANNEL_ID")
            }
        )
    }

    private val authHelper by authManager

    private val wechatReceiver: WeChatResultReceiver by lazy {
        WeChatResultReceiver(this)
    }

    var userInfo: BindAccountList? = null
    /**
     * Read by position together with loginTypeNames. setupBindMessage uses indices 0, 1, 2, 4 and
     * 5 for facebook, google, line, wx_gzh and apple, so the two arrays must keep the same order.
     */
    private val iconResIds = arrayOf(
        R.drawable.ic_logo_facebook,
        R.drawable.ic_logo_google,
        R.drawable.ic_logo_line,
        R.drawable.ic_logo_twitter,
        R.drawable.ic_logo_wechat,
        R.drawable.ic_logo_apple,
    )

    /**
     * The string array must have at least six entries, because index 5 is read when an apple
     * account is present.
     */
    val loginTypeNames: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.bind_login_type_name)
    }

    /**
     * Insertion order sets the row order. Replacing an existing key keeps its position, so a bound
     * row stays where it was first inserted.
     */
    val platformModels = linkedMapOf<String, BindModel>()

    private val adapter by lazy {
        BindAdapter()
    }

    /** The list's adapter, for the row click listener. */
    fun getBindAdapter() = adapter

    val viewModel: BindViewModel by lazy {
        BindViewModel(RepositoryProvider.provideUserRepository())
    }

    private lateinit var mStateHelper: StatusLayoutHelper

    var loadingDialog: BindLoadingDialog? = null

    private val availableCode by lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
    }

    /**
     * Does nothing while loadingDialog is null, which is the case before onViewCreated creates it.
     * Callers pass 0 with a spinner while work is in flight and 1000 without one for a result
     * message.
     */
    fun showMessageDialog(delay: Long, message: String, progress: Boolean) {
        loadingDialog?.let {
            it.showProgress = progress
            it.message = message
            it.delayMillis = delay
        }
        loadingDialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The request is started as soon as the fragment is attached. Its result is consumed by
        // the accountsStatus subscription made in onViewCreated.
        viewModel.requestBindMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestFilter = IntentFilter().apply {
            addAction("WECHAT_LOGIN")
        }
        BroadcastHelper.getInstance(requireContext())
            .register(wechatReceiver, requestFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver lives exactly as long as the
        // fragment instance.
        BroadcastHelper.getInstance(requireContext()).unregister(wechatReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        // Matches the request started in onAttach, so the view model's work ends when the fragment
        // leaves its host.
        viewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds an 8dp light-grey spacer above the first row.
        adapter.addHeaderView(View(requireContext()).apply {
            setBackgroundColor(Color.parseColor("#F8F8F8"))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp(8))
        })
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = adapter
        loadingDialog = BindLoadingDialog(requireContext()).also { dialog ->
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
        mStateHelper = StatusLayoutHelper(binding!!.bindListStatus)
        // The status area starts in the error state, and its retry calls requestBindMessage again.
        // It switches to content only when a Success result reaches setupBindMessage.
        mStateHelper.showErrorWithRetry(
            getString(R.string.state_error)
        ) { viewModel.requestBindMessage() }

        adapter.setOnItemClickListener { _, _, position ->
            val channelInfo = (adapter.getItem(position) as AccountBindItem).channelInfo
            // When ic is set, the row unbinds by snsId; otherwise snsId is passed to the auth
            // manager to start that platform's login.
            if (channelInfo.ic) {
                viewModel.unbindAccount(channelInfo.snsId)
            } else {
                authHelper.login(channelInfo.snsId)
            }
        }

        // Results are moved to the main thread because setupBindMessage updates the adapter and
        // the status layout.
        viewModel
            .accountsStatus
            .hide()
            .observeOn(AppSchedulers.mainThread())
            .subscribe(::setupBindMessage)
            .addTo(disposables)

        viewModel
            .unbindStatus
            .hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                // Empty means the unbind is in progress and shows a spinner at once. Success and
                // Error show a message, with the error text built from the code and message.
                when (it.state) {
                    State.Empty -> showMessageDialog(
                        0,
                        getString(R.string.bind_cancel_loading),
                        true
                    )
                    State.Success -> {
                        showMessageDialog(
                            1000,
                            getString(R.string.bind_cancel_success),
                            false
                        )
                    }
                    is State.Error -> {
                        showMessageDialog(
                            1000,
                            getErrorMessage(
                                requireContext(),
                                (it.state as State.Error).message,
                                (it.state as State.Error).code
                            ),
                            false
                        )
                    }
                }
            }
            .subscribe()
            .addTo(disposables)

        viewModel
            .bindStatus
            .hide()
            .observeOn(AppSchedulers.mainThread())
            .doOnNext {
                // Follows the same state-to-dialog mapping as unbindStatus, but with the bind
                // strings.
                when (it.state) {
                    State.Empty -> showMessageDialog(0, getString(R.string.bind_loading), true)
                    State.Success -> {
                        showMessageDialog(1000, getString(R.string.bind_success), false)
                    }
                    is State.Error -> {
                        showMessageDialog(
                            1000,
                            getErrorMessage(
                                requireContext(),
                                (it.state as State.Error).message,
                                (it.state as State.Error).code
                            ),
                            false
                        )
                    }
                }
            }
            .subscribe()
            .addTo(disposables)

        // A cancelled login only dismisses the dialog, while an error also shows a toast.
        authHelper.onCancel { _, _ ->
            loadingDialog?.dismiss()
        }
        authHelper.onError { _, _ ->
            loadingDialog?.dismiss()
            AppUtil.showToast(requireContext(), getString(R.string.sign_in_failed))
        }
        authHelper.onResult { token, authType ->
            when (authType) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    // For example, a map holding only idToken "abc" binds with ("abc", "google",
                    // true), and one holding only token "t" binds with ("t", "google", false). The
                    // token key wins whenever it is present.
                    val idToken = token["idToken"] ?: ""
                    viewModel.doBindAccount(
                        token["token"] ?: idToken,
                        "google",
                        idToken.isNotEmpty()
                    )
                }
                // Facebook and Line send the token, or an empty string if it is missing, with
                // false. Any other AuthType is ignored.
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    viewModel.doBindAccount(token["token"] ?: "", "facebook", false)
                }
                AuthType.AUTH_TYPE_LINE -> {
                    viewModel.doBindAccount(token["token"] ?: "", "line", false)
                }
                else -> {

                }
            }
        }
    }

    /**
     * 帐号绑定信息响应
     * @param status 状态
     */
    private fun setupBindMessage(status: ComponentResource) {
        // Empty changes nothing. Success rebuilds every row, and Error switches the status area to
        // its plain error view.
        when (status.state) {
            State.Empty -> {}
            State.Success -> {
                userInfo = status.payload as BindAccountList
                // Clearing first means a repeated Success rebuilds the map from the defaults and
                // keeps no rows from an earlier response.
                platformModels.clear()
                platformModels["facebook"] = BindModel(
                    iconResIds[0],
                    loginTypeNames[0],
                    false,
                    "facebook",
                    ""
                )
                platformModels["google"] = BindModel(
                    iconResIds[1],
                    loginTypeNames[1],
                    false,
                    "google",
                    ""
                )
                platformModels["line"] = BindModel(
                    iconResIds[2],
                    loginTypeNames[2],
                    false,
                    "line",
                    ""
                )
                platformModels["wx_gzh"] = BindModel(
                    iconResIds[4],
                    loginTypeNames[4],
                    false,
                    "wx_gzh",
                    ""
                )

                // Each account whose site matches a key replaces that row with a bound copy
                // carrying its nick, while the icon, name and snsId are kept. Other sites are
                // skipped, and if a site repeats, the later account wins.
                userInfo?.let { response ->
                    response.accounts.forEach {
                        if (it.site in platformModels.keys) {
                            val bindModel = platformModels[it.site]
                            if (bindModel != null) {
                                val uid = bindModel.snsId
                                val sns = bindModel.sns
                                val iconRes = bindModel.iconRes
                                platformModels[it.site] = BindModel(
                                    iconRes, sns, true, uid, it.nick
                                )
                            }
                        }
                        if (it.site == "apple") {
                            // Unlike the others, apple gets a row only when the response contains
                            // it. Because it is inserted last, it appears after wx_gzh.
                            platformModels["apple"] = BindModel(
                                iconResIds[5],
                                loginTypeNames[5],
                                true,
                                "apple",
                                it.nick
                            )
                        }
                        if (it.site == "google") {
                        }
                    }
                }

                val data: MutableList<Any> = mutableListOf()
                // the availability is resolved here but its result is not used
                availableCode
                data.addAll(platformModels.values.map {
                    val bindItem = AccountBindItem()
                    bindItem.channelInfo = it
                    bindItem
                }.toList())
                // There are always at least four rows, so index 2 exists. For example, with apple
                // bound the list becomes facebook, google, title, line, wx_gzh, apple, which puts
                // the title after the first two rows.
                data.add(2, AccountBindTitleItem())
                adapter.setNewData(
                    data
                )
                mStateHelper.showContent()
            }
            is State.Error -> {
                mStateHelper.showError()
            }
        }
    }
}
