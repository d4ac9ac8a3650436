/*
 * Runs the account binding requests for the bind screen and reports their progress on three
 * subjects. Bind and unbind calls first publish Loading, then send the request with its response
 * reduced to completion, and publish an error state on failure. On success they hand off to
 * BindActionRunnable, which publishes Success and calls requestBindMessage to reload the accounts.
 * refreshBindAccounts and requestBindMessage both publish on accountsStatus: the first sends a
 * fixed list of BindModel rows and the second the repository's result unchanged.
 */
package app.ui.account.bind

import android.text.TextUtils
import com.elritix.common.transform.RxHelper
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.SnsModel
import group.deny.app.reader.f
import app.R
import app.ui.DisposableOwner
import resource.ComponentResource
import resource.LoadingState
import resource.SuccessState

class BindViewModel constructor(val repository: UserDataRepository) : DisposableOwner() {

    /**
     * This carries two payloads: the BindModel list from refreshBindAccounts and the bound
     * accounts (BindAccountList) from requestBindMessage. Observers must check which one they got.
     */
    val accountsStatus: io.reactivex.subjects.c_2<ComponentResource<*>> = com.google.common.base.l_2.l("create(...)") as io.reactivex.subjects.c_2<ComponentResource<*>>
    /**
     * Gets Loading when unbindPlatform starts, the network error state on failure, and Success
     * with an empty string from BindActionRunnable kind 0.
     */
    val unbindStatus: io.reactivex.subjects.f<ComponentResource<String>> = RxHelper.createSubject("create(...)") as io.reactivex.subjects.f<ComponentResource<String>>
    /**
     * Both bind methods share this subject, so a subscriber can't tell a WeChat bind from another
     * one by this stream alone.
     */
    val bindStatus: io.reactivex.subjects.f<ComponentResource<String>> = RxHelper.createSubject("create(...)") as io.reactivex.subjects.f<ComponentResource<String>>


    /**
     * For google the token goes under id_token or code, depending on isIdToken; every other
     * platform sends it as access_token. For example, ("facebook", "t", true) sends
     * sns_platform=facebook and access_token=t.
     */
    fun doBindAccount(token: String, platform: String, isIdToken: Boolean) {

        // Loading is published before the request is built, so observers see it even if the
        // request fails at once.
        bindStatus.onNext(ComponentResource(LoadingState.Loading, null))
        val bindAccount = RxHelper.composeCompletable(
            repository.coreStore.remote.api.bindSns(
                mutableMapOf<String, String>().apply {
                    put("sns_platform", platform)
                    if ("google".equals(platform)) {
                        put(if (isIdToken) "id_token" else "code", token)
                    } else {
                        put("access_token", token)
                    }
                })
                .ignoreElement()
        )
            .e {
                // Failure only publishes this error and does not reload the list. The empty error
                // handler given to subscribe keeps the error from going unhandled.
                bindStatus.onNext(ComponentResource(LoadingState.Error(R.string.net_work_error_retry), null))
            }
            .d(BindActionRunnable(this, 2))
            .subscribe({ }, { })
        addDisposable(bindAccount)
    }

    /**
     * Always binds under sns_platform weixin with the code from the WeChat callback. Its success
     * path uses BindActionRunnable kind 1, which behaves like the kind 2 used by doBindAccount.
     */
    fun doBindAccountWechat(code: String) {
        bindStatus.onNext(ComponentResource(LoadingState.Loading, null))
        val bindAccount = RxHelper.composeCompletable(
            repository.coreStore.remote.api.bindSns(
                mutableMapOf("sns_platform" to "weixin", "code" to code)
            )
                .ignoreElement()
        )
            .e {
                bindStatus.onNext(ComponentResource(LoadingState.Error(R.string.net_work_error_retry), null))
            }
            .d(BindActionRunnable(this, 1))
            .subscribe({ }, { })
        addDisposable(bindAccount)
    }


    /**
     * Builds seven rows in a fixed order: wechat, facebook, google, apple, the tw row (fed from
     * line and line_nick), phone and email. A row is bound when its id is non-empty.
     * TextUtils.isEmpty counts both null and "" as empty, so wechat = "" gives a row with bind =
     * false.
     */
    fun refreshBindAccounts() {
        val refreshBindAccounts = repository.bindAccount()
            .map {
                with(it) {
                    ComponentResource(SuccessState, arrayListOf<BindModel>().apply {
                        add(
                            BindModel(
                                R.drawable.ic_wechat_account,
                                "weixin",
                                wechat,
                                wechat_nick,
                                !TextUtils.isEmpty(wechat)
                            )
                        )
                        add(
                            BindModel(
                                R.drawable.facebook_logo_1_,
                                "facebook",
                                facebook,
                                facebook_nick,
                                !TextUtils.isEmpty(facebook)
                            )
                        )
                        add(
                            BindModel(
                                R.drawable.google_logo_1_,
                                "google",
                                google,
                                google_nick,
                                !TextUtils.isEmpty(google)
                            )
                        )
                        add(
                            BindModel(
                                R.drawable.apple_logo_1_,
                                "apple",
                                apple,
                                apple_nick,
                                !TextUtils.isEmpty(apple)
                            )
                        )
                        add(
                            BindModel(
                                R.drawable.ic_7,
                                "tw",
                                line,
                                line_nick,
                                !TextUtils.isEmpty(line)
                            )
                        )
                        add(
                            BindModel(
                                R.drawable.ic_account_phone,
                                "phone",
                                phone,
                                phone_nick,
                                !TextUtils.isEmpty(phone)
                            )
                        )
                        add(
                            BindModel(
                                R.drawable.ic_account_email,
                                "email",
                                email,
                                email_nick,
                                !TextUtils.isEmpty(email)
                            )
                        )
                    })
                }
            }
            .onErrorReturn {
                // A failed load becomes an Error resource with null data. doOnSuccess then
                // publishes it like a result, so subscribers also see failures on accountsStatus.
                ComponentResource(LoadingState.Error(R.string.net_work_error_retry), null)
            }
            .doOnSuccess {
                accountsStatus.onNext(it)
            }
            .f()
        addDisposable(refreshBindAccounts)

    }

    /** Unbinds the site [platform] (the row's snsId); same as [unbindPlatform]. */
    fun unbindAccount(platform: String) = unbindPlatform(platform)

    /**
     * Sends SnsModel(platform) to unbindSns. Here platform is the site key, such as "apple", as
     * BindDialogClickListener passes it.
     */
    fun unbindPlatform(platform: String) {
        unbindStatus.onNext(ComponentResource(LoadingState.Loading, null))
        val unbindAccount = RxHelper.composeCompletable(
            repository.coreStore.remote.api.unbindSns(SnsModel(platform))
                .ignoreElement()
        )
            .e {
                unbindStatus.onNext(ComponentResource(LoadingState.Error(R.string.net_work_error_retry), null))
            }
            .d(BindActionRunnable(this, 0))
            .subscribe({ }, { })
        addDisposable(unbindAccount)

    }

    /**
     * This publishes the bound accounts (the BindAccountList the screen reads), on the same
     * subject as the full list.
     */
    fun requestBindMessage() {
        val accounts = repository.bindAccount()
            .map {
                // The repository result is passed on as is, so this payload's type differs from
                // the BindModel list of refreshBindAccounts.
                ComponentResource(SuccessState, it)
            }
            .onErrorReturn {
                ComponentResource(LoadingState.Error(R.string.net_work_error_retry), null)
            }
            .doOnSuccess {
                accountsStatus.onNext(it)
            }
            .f()
        addDisposable(accounts)
    }

}
