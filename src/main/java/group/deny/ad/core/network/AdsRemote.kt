package group.deny.ad.core.network

import com.elritix.common.network.ApiClient

/**
 * The ad module's network side: its [ApiService] on the app's shared client.
 */
class AdsRemote(client: ApiClient) {
    val api: ApiService = client.create(ApiService::class.java)
}
