/*
 * Lazily builds one shared client on first access, from a builder given a UserAgentInterceptor
 * using NetworkConfig.mUA and an HttpLoggingInterceptor whose level is NONE.
 */
package com.elritix.xm.analysis

import lib.analysis.network.http.NetworkConfig
import lib.analysis.network.http.UserAgentInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import s2.w

object ApiClient {

  val client: w by lazy {
    val builder = w.b()

    builder.a(UserAgentInterceptor(NetworkConfig.mUA))

    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.e(HttpLoggingInterceptor.Level.NONE)
    builder.a(loggingInterceptor)
    w(builder)
  }

}
