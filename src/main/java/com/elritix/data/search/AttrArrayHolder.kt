package com.elritix.data.search

import app.EvbetorApp
import app.util.TaggedWriter
import com.elritix.common.network.ApiClient
import com.elritix.data.cache.CacheClient
import com.google.firebase.crashlytics.internal.settings.c_2
import yd.SearchApi
import androidx.room.c0_2
import com.elritix.data.search.database.AppDataBase
import local.SearchLocalSource
import provider.DatabaseHolder
import app.audio.auth.DatabaseFactory
import holder.FactoryHolder

/**
 * The search module's store: its settings (the reader's section) and, in [tagged], the search
 * endpoints ([SearchApi]) created on the shared client.
 */
class AttrArrayHolder(context: EvbetorApp, client: ApiClient) {

    val settings = c_2(CacheClient(context))

    val tagged = TaggedWriter(o = client.createService(SearchApi::class.java), i = 24)

    /**
     * The history of searched keywords, in the database "<package name>.search.db", opened when
     * first used.
     */
    val local by lazy {
        SearchLocalSource(
            DatabaseHolder(c0_2.b(context, context.packageName + ".search.db", AppDataBase::class.java).c().b())
        )
    }

    /** The same search database as [local], opened when first asked for, as a [DatabaseFactory]. */
    val databaseSource = FactoryHolder { DatabaseFactory(local.holder.database) }
}
