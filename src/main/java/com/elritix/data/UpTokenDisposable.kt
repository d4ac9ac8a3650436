package com.elritix.data

import app.work.WorkScheduler
import entity.UserEntity
import local.toDomainUser

internal class UpTokenDisposable(private val store: CoreStore) : (UserEntity) -> Unit {
    override fun invoke(mapper: UserEntity) {
        // A new signed-in account (a sign-in, or the start of a signed-in user) syncs its data.
        val signedIn = mapper.id > 0 && mapper.id != store.userId
        //reset token
        store.token = mapper.token
        // A null token is sent to the network as an empty string.
        store.network.updateToken(store.token?:"")
        //reset user info
        store.userInfo = mapper.toDomainUser()
        store.userId = mapper.id
        if (signedIn) WorkScheduler.onSignedIn()

        if (mapper.vipType == 9) {
            val expireTime = mapper.vipExpireTime
            val nowTime = System.currentTimeMillis() / 1000
            val z = when {
                (expireTime < nowTime) -> -1
                (expireTime == nowTime) -> 0
                else -> 1
            }
        }

        //set is_new_user
        val newNetUser = (System.currentTimeMillis() - 604800000 * 1) / 1000
        // The cutoff is now minus 7 days in seconds (604800000 ms = 7 × 86400 × 1000); older
        // registrations lose the new-user flag.
        if (mapper.registerTime.toLong() < newNetUser) {
            store.settings.putBoolean("is_new_user", false)
        }
    }
}
