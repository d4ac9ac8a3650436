package group.deny.ad.core

import app.EvbetorApp
import com.elritix.common.network.ApiClient
import group.deny.ad.core.database.AdsDatabase
import group.deny.ad.core.network.AdsRemote

/**
 * The ad module's store, built once with the other stores. [setCallback] takes what to run after
 * an ad changed the user's coins (the provider asks for a balance refresh); [value] is the last
 * value the ad and H5 managers handed back to it: the signed-in user's id, which [userId] reads.
 */
class ViewModelLazy(context: EvbetorApp, client: ApiClient) {

    var value: Int? = null

    private var callback: () -> Unit = {}

    val remote = AdsRemote(client)

    val preferences = AdsPreferences(context)

    val dispatcher = AdsDispatcher()

    val database = AdsDatabase(context, preferences) { userId() }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /** Runs the callback given to [setCallback]: an ad changed the user's coins. */
    fun onBalanceChanged() = callback()

    /** The signed-in user's id, 0 while signed out. */
    fun userId(): Int = value ?: 0
}
