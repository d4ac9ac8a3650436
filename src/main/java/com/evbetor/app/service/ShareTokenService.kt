/*
 * Resolves a share token from the intent extras to a URL on the IntentService worker thread. When
 * the URL is not blank, it broadcasts the URL through the app's broadcast helper.
 */
package com.evbetor.app.service

import android.app.IntentService
import android.content.Intent
import broadcast.BroadcastHelper
import com.evbetor.app.injection.RepositoryProvider

class ShareTokenService : IntentService("ShareToken") {
    private val tokenRepository = RepositoryProvider.provideShelfRepository()
    override fun onHandleIntent(intent: Intent?) {
        val bundle = intent?.extras ?: return
        val token = bundle.getString("token", "")
        if (token.isEmpty()) return
        try {
            val shareTokenInfo = tokenRepository.getShareTokenInfo(token).blockingGet()
            if (!shareTokenInfo.url.isBlank()) {
                val req = Intent("elritix.intent.action.SHARE_TOKEN_REQUEST")
                req.putExtra("url", shareTokenInfo.url)
                BroadcastHelper.getInstance(applicationContext).sendBroadcast(req)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        val defaultFlags = 0
    }
}
