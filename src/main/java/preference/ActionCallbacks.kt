package preference

import app.EvbetorApp
import com.elritix.common.network.ApiClient

/**
 * The reading-preference module's store, built with the other stores; nothing reads from it yet.
 */
class ActionCallbacks(context: EvbetorApp, client: ApiClient)
