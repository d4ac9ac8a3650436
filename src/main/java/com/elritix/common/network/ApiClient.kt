package com.elritix.common.network

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the shared Retrofit and OkHttp client of the app against [baseUrl]; RepositoryProvider
 * passes StoreConfig.apiUrl, so a setting can point the app at another server.
 */
class ApiClient(private val baseUrl: String = "https://api.example/") {

    /**
     * Always false here, so the logging interceptor below always runs at Level.NONE.
     */
    private val debugLogging: Boolean = false

    /**
     * Built on first access, which also builds httpClient.
     */
    val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * The header interceptor is added before the logging one, so any logging sees the request with
     * the added headers.
     */
    val httpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(mHeaderInterceptor)
            .apply {

                // Walks long messages in chunks of 1984 characters; the chunks are not written anywhere.
                val logging = HttpLoggingInterceptor {
                    var st = it
                    while (st.length > 1984) {
                        st.substring(0, 1984)
                        st = st.substring(1984)
                    }
                }
                val logLevel = if (debugLogging) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                logging.level = logLevel
                addInterceptor(logging)
            }
            .build()
    }

    /**
     * One instance is shared by every request, so its authorization and timeOffset apply across
     * all calls.
     */
    private val mHeaderInterceptor by lazy { HeaderInterceptor() }

    /**
     * The shared header interceptor, for reading its timeOffset and setting its authorization.
     */
    val headerInterceptor: Lazy<HeaderInterceptor>
        get() = lazyOf(mHeaderInterceptor)

    /**
     * Creates an implementation of the API endpoints defined by the [clazz] interface.
     */
    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    /**
     * The same as [create], under the name the stores use.
     */
    fun <T> createService(clazz: Class<T>): T {
        return create(clazz)
    }
}
