package com.elritix.data.search

import app.EvbetorApp
import app.util.TaggedWriter
import com.elritix.common.network.ApiClient
import com.elritix.data.cache.CacheClient
import com.google.firebase.crashlytics.internal.settings.c_2
import yd.SearchApi

/**
 * The search module's store: its settings (the reader's section) and, in [tagged], the search
 * endpoints ([SearchApi]) created on the shared client.
 */
class AttrArrayHolder(context: EvbetorApp, client: ApiClient) {

    val settings = c_2(CacheClient(context))

    val tagged = TaggedWriter(o = client.createService(SearchApi::class.java), i = 24)
}
