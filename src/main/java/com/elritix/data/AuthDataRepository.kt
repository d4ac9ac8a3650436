/*
 * Wraps the core store's network sign-in and e-mail account calls in Rx singles for callers. The
 * social logins call the network first. They then run syncUserData with the returned token and
 * user id, store the auth through saveAuth with a number per method, apply ResponseTransform and
 * map the response to a User. The e-mail logins skip the sync step. The code-sending and
 * code-checking calls drop the response body and emit Unit, so callers see only success or
 * failure.
 */
package com.elritix.data

import com.elritix.common.transform.ResponseTransform
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no state of its own; every call goes through coreStore's network, settings or saveAuth.
 */
class AuthDataRepository(private val coreStore: CoreStore) {

    /** The core store, as its login savers reach it. */
    val dataManager: CoreStore
        get() = coreStore

    fun loginWithLine(autoRegister: Int, bindSessionId: Int, code: String): Single<User> {
        // The sync sits inside flatMap, so a failed addSession or migration fails this login and
        // saveAuth never runs; toSingleDefault passes the original response on once the sync
        // completes.
        return coreStore.network.loginWithLine(autoRegister, code)
            .flatMap { syncUserData(bindSessionId, it.token, it.user.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it, 2) }
            .compose(ResponseTransform.single())
            .map {
                // Gender is set to 0 here, not read from the response.
                User(uid = it.user.uid, nickName = it.user.nickName, gender = 0, token = it.token)
            }
    }

    /**
     * Same sync-then-save flow as loginWithLine, saving with number 3; isIdToken only goes to the
     * network call.
     */
    fun loginWithGoogle(bindSessionId: Int, code: String, isIdToken: Boolean): Single<User> {
        return coreStore.network.loginWithGoogle(code, isIdToken)
            .flatMap { syncUserData(bindSessionId, it.token, it.user.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it, 3) }
            .compose(ResponseTransform.single())
            .map {
                User(
                    uid = it.user.uid,
                    nickName = it.user.nickName,
                    gender = 0,
                    token = it.token
                )
            }
    }


    /**
     * Checks the signed-in user's [password] and gives back the pass code the server answers
     * with, which a later email change sends along as its extra.
     */
    fun requestPassCode(password: String): Single<String> {
        // Unlike getPassCode, this keeps the returned code so a caller can send it as extra to
        // sendEmailCode.
        return coreStore.network.getPassCode(password).map { it.code }
            .compose(ResponseTransform.single())
    }

    fun getPassCode(password: String): Single<Unit> {
        // Makes the same request as requestPassCode but discards the code, so only success or
        // failure reaches the caller.
        return coreStore.network.getPassCode(password).map { }
            .compose(ResponseTransform.single())
    }

    /**
     * Same sync-then-save flow as loginWithLine, saving with number 4.
     */
    fun loginWithFacebook(bindSessionId: Int, code: String): Single<User> {
        return coreStore.network.loginWithFacebook(code)
            .flatMap { syncUserData(bindSessionId, it.token, it.user.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it, 4) }
            .compose(ResponseTransform.single())
            .map { User(it.user.uid, it.user.nickName, it.token, gender = 0) }
    }

    /**
     * Same sync-then-save flow as loginWithLine, saving with number 5.
     */
    fun loginWithWechat(bindSessionId: Int, code: String): Single<User> {
        return coreStore.network.loginWithWechat(code)
            .flatMap { syncUserData(bindSessionId, it.token, it.user.uid).toSingleDefault(it) }
            .doOnSuccess { coreStore.saveAuth(it, 5) }
            .compose(ResponseTransform.single())
            .map { User(it.user.uid, it.user.nickName, it.token, gender = 0) }
    }

    /**
     * E-mail sign-up, login and password change skip syncUserData and all save auth with the same
     * number, 6.
     */
    fun registerEmail(email: String, pass: String, nick: String): Single<User> {
        return coreStore.network.registerEmail(email, pass, nick)
            .doOnSuccess { coreStore.saveAuth(it, 6) }
            .compose(ResponseTransform.single())
            .map { User(uid = it.user.uid, nickName = it.user.nickName, token = it.token) }
    }

    fun emailLogin(email: String, pass: String): Single<User> {
        return coreStore.network.emailLogin(email, pass)
            .doOnSuccess { coreStore.saveAuth(it, 6) }
            .compose(ResponseTransform.single())
            .map { User(uid = it.user.uid, nickName = it.user.nickName, token = it.token) }
    }

    fun changePass(email: String, code: String, pass: String, type: String): Single<User> {
        // A successful password change stores the returned token and user exactly as emailLogin
        // does, so it also leaves the user signed in locally.
        return coreStore.network.changePassword(email, code, pass, type)
            .doOnSuccess { coreStore.saveAuth(it, 6) }
            .compose(ResponseTransform.single())
            .map { User(uid = it.user.uid, nickName = it.user.nickName, token = it.token) }
    }

    fun sendNoLoginCode(email: String, type: String): Single<Unit> {
        // Sends a code without a signed-in session; only success or failure is kept.
        return coreStore.network.sendNoLoginCode(email, type).map {}
            .compose(ResponseTransform.single())
    }

    fun sendLoginCode(email: String, type: String, extra: String?): Single<Unit> {
        return coreStore.network.sendLoginCode(email, type, extra).map { }
            .compose(ResponseTransform.single())
    }

    /**
     * Emails the signed-in user a code for [type] ("bind", "reset_email" with the password code
     * [extra], "reset_pass"); same as [sendLoginCode].
     */
    fun sendEmailCode(email: String, type: String, extra: String?): Single<Unit> = sendLoginCode(email, type, extra)

    /** Emails [email] a code for [type] without a sign-in ("retrieve_pass"); same as [sendNoLoginCode]. */
    fun requestEmailCode(email: String, type: String): Single<Unit> = sendNoLoginCode(email, type)

    /**
     * refreshUserInfo is chained after ResponseTransform, so it runs only when the checked
     * response passes it; the no-login variant below does no refresh.
     */
    fun checkEmailCodeLogin(email: String, type: String, code: String): Single<Unit> {
        return coreStore.network.checkEmailCodeLogin(email, type, code).map { }
            .compose(ResponseTransform.single())
            .doOnSuccess { coreStore.refreshUserInfo() } // a bound or changed e-mail is the user's now
    }

    fun checkEmailCodeNoLogin(email: String, type: String, code: String): Single<Unit> {
        return coreStore.network.checkEmailCodeNoLogin(email, type, code).map { }
            .compose(ResponseTransform.single())
    }

    fun checkEmail(email: String): Single<Boolean> {
        // Emits the server's exist flag for this address, true when the server reports it exists.
        return coreStore.network.checkEmail(email)
            .map { it.exist }
            .compose(ResponseTransform.single())
    }

    // Each migration runs only while its per-user flag is still set
    private fun syncUserData(type: Int, sessionId: String, userId: Int): Completable {
        // addSession always runs first and must succeed before any migration starts. Each flag
        // defaults to true and is cleared only after its migration call succeeds, so a failed
        // migration is tried again on that user's next login of the same type.
        return when (type) {
            1 -> {
                coreStore.network.addSession(sessionId).toCompletable().andThen(

                if (coreStore.settings.getBool("save_user_migrationData:$userId", true)) {
                    coreStore.network.addSessionUserData()
                        .doOnSuccess {
                            coreStore.settings.putBool("save_user_migrationData:$userId", false)
                        }
                        .toCompletable()
                } else {
                    Completable.complete()
                })
            }
            // Same as type 1 but with the FM migration and its own key, e.g.
            // save_user_migrationData_FM:42 for user 42.
            2 -> {
                coreStore.network.addSession(sessionId).toCompletable().andThen(

                if (coreStore.settings.getBool("save_user_migrationData_FM:$userId", true)) {
                    coreStore.network.addSessionUserDataFM()
                        .doOnSuccess {
                            coreStore.settings.putBool("save_user_migrationData_FM:$userId", false)
                        }
                        .toCompletable()
                } else {
                    Completable.complete()
                })
            }
            else -> Completable.complete()
        }
    }
}
