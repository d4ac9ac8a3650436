package group.deny.ad.core

import app.EvbetorApp
import com.elritix.common.network.ApiClient

/**
 * The ad module's store, built once with the other stores. [setCallback] takes what to run after
 * an ad changed the user's coins (the provider asks for a balance refresh); [value] is the last
 * value the ad and H5 managers handed back to it.
 */
class ViewModelLazy(context: EvbetorApp, client: ApiClient) {

    var value: Int? = null

    private var callback: () -> Unit = {}

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
