/*
 * Resolves hostnames by trying an in-memory cache first, then Google's DNS-over-HTTPS JSON
 * endpoint, then the system resolver. Each HTTP result is kept in memory as address and TTL pairs
 * with a per-host update time, and is also written to SharedPreferences. Preloading rebuilds the
 * memory entry for a host from those stored values. init must run first, because the client,
 * preferences and Moshi instance are only set there.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Patterns
import com.squareup.moshi.Moshi
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * The single CACHE constant holds all state, so every caller shares one client, one preference
 * file and both maps.
 */
internal enum class DnsCache {
    CACHE;

    private lateinit var client: OkHttpClient
    private lateinit var mPreferences: SharedPreferences
    private lateinit var moshi: Moshi
    /**
     * Maps each host to its resolved addresses, each paired with its TTL in seconds; every lookup
     * or disk load replaces the whole entry.
     */
    private val mIpCache: MutableMap<String, MutableList<Pair<InetAddress, Int>>> = mutableMapOf()

    fun init(context: Context) {
        moshi = Moshi.Builder().build()
        mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)
        // The 3-second connect timeout limits how long a stalled HTTP lookup delays the fallback
        // to the system resolver.
        client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(3L, TimeUnit.SECONDS)
            .build()
    }

    @Throws(UnknownHostException::class)
    fun getInetAddress(host: String?): List<InetAddress> {
        // A null host or one that fails the domain pattern skips the cache and the HTTP lookup;
        // for null, getAllByName returns the loopback address.
        return if (host != null && Patterns.DOMAIN_NAME.matcher(host).matches()) {
            var address = getAddressFromCached(host)
            if (address.isEmpty()) {
                address = getHttpDnsSync(host)
                // An empty HTTP result, from no answers or a failed request, falls through to the
                // system resolver, and its UnknownHostException reaches the caller.
                if (address.isEmpty()) InetAddress.getAllByName(host).toList()
                else address
            } else address
        } else InetAddress.getAllByName(host).toList()
    }

    private fun getAddressFromCached(host: String): List<InetAddress> {
        return mIpCache[host]?.let { pairs ->
            if (ttlEnd(host)) emptyList()
            else pairs.map { it.first }
        } ?: emptyList()
    }

    // Expired when nothing is cached or any entry's TTL has passed since the last update
    private fun ttlEnd(host: String): Boolean {
        // With no entry, the elvis yields true. Because one expired entry expires the whole host,
        // the shortest TTL governs: TTLs 300 and 60 expire after 60000 ms.
        return mIpCache[host]?.any {
            // TTL is in seconds. With ttl 300, the entry expires once more than 300000 ms have
            // passed since this host's update time.
            System.currentTimeMillis() - (mUpdateTimes[host] ?: 0L) > it.second * 1000
        } ?: true
    }

    /**
     * Holds the time of the last lookup attempt per host in epoch milliseconds, including failed
     * attempts.
     */
    private val mUpdateTimes: MutableMap<String, Long> = mutableMapOf()

    private fun getHttpDnsSync(host: String): List<InetAddress> {
        var inetAddresses = mutableListOf<InetAddress>()
        val url = String.format("https://dns.google/resolve?name=%s", host)
        val request = Request.Builder().url(url).method("GET", null).build()
        val call: Call = client.newCall(request)
        try {
            val response: Response = call.execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                // An empty or unparseable body throws here and is caught below, which leaves this
                // host's cache entry unchanged.
                val response = GoogleDnsModelJsonAdapter(moshi).fromJson(body.string() ?: "")
                val sb = StringBuilder()
                val ttlSb = StringBuilder()
                val timeIps: MutableList<Pair<InetAddress, Int>> = mutableListOf()
                // When answer is null, timeIps stays empty, and that empty list still replaces the
                // host's cache entry.
                response?.answer?.forEach {
                    val item = InetAddress.getByName(it.data)
                    inetAddresses.add(item)
                    timeIps.add(Pair(item, it.ttl))
                    sb.append(it.data).append(";")
                    ttlSb.append(it.ttl).append(";")
                }
                mIpCache[host] = timeIps
                // The update time and TTLs use fixed keys shared by all hosts, while addresses use
                // the host's own key; TTLs 300 and 60 are stored as "300;60;".
                mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, System.currentTimeMillis()).apply()
                mPreferences.edit().putString(SP_KEY_TTL_TIME, ttlSb.toString()).apply()
                // An empty address string is not written, so any earlier stored list for this host
                // stays on disk.
                if (!TextUtils.isEmpty(sb.toString())) {
                    mPreferences.edit().putString(host, sb.toString()).apply()
                }
            } else response.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This is set in finally so that ttlEnd measures from the last attempt, whether it
            // succeeded or not.
            mUpdateTimes[host] = System.currentTimeMillis()
        }
        // After an exception partway through the answers, this holds the addresses parsed before
        // it.
        return inetAddresses
    }

    fun preLoad(host: String) {
        loadDnsFromDisk(host)
        if (!getAddressFromCached(host).isEmpty() && !ttlEnd(host)) {
        }
    }

    private fun loadDnsFromDisk(host: String) {
        val updateTime = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0L)
        val ttLString = mPreferences.getString(SP_KEY_TTL_TIME, "") ?: ""
        val ips = mPreferences.getString(host, "") ?: ""
        mUpdateTimes[host] = updateTime
        val ipList = ips.split(";").filter {
            it.isNotBlank()
        }.map {
            InetAddress.getByName(it)
        }

        val ttlList = ttLString.split(";").filter {
            it.isNotBlank()
        }.map {
            // A non-numeric stored entry makes toInt throw, and the exception propagates out of
            // preLoad.
            it.toInt()
        }
        // zip pairs addresses and TTLs by position and drops the extra items of the longer list.
        mIpCache[host] = ipList.zip(ttlList).toMutableList()
    }

    companion object {
        private const val DNS_CACHE = "dns"
        private const val SP_KEY_UPDATE_TIME = "update_time"
        private const val SP_KEY_TTL_TIME = "ttl_time"
        private const val SP_KEY_REQUEST_ERROR = "error_time"
        private const val ERROR_DURING: Long = 10 * 60 * 1000
    }
}
