/*
 * Keeps a map of token providers and, on each request, starts a coroutine on the main dispatcher
 * that fetches every provider's token in turn and hands it, with the provider's key, to the
 * callback.
 */
package group.deny.platform_api

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PushProvider {
  private val tokenProviders = mutableMapOf<String, TokenProvider>()

  fun registerProvider(provider: TokenProvider) {
    // Every provider is stored under the same key, so a later registration replaces the earlier
    // one and the map never holds more than one entry.
    tokenProviders["Google"] = provider
  }

  @JvmStatic
  fun requestPushToken(context: Context, block: (provider: String, token: String) -> Unit) {
    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
      tokenProviders.forEach { (name, provider) ->
        val token = provider.getToken()
        block(name, token)
      }
    }
  }

  interface TokenProvider {
    fun initialize(context: Context)
    suspend fun getToken(): String
  }
}
