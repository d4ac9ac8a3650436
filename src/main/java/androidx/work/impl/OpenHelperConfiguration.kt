package androidx.work.impl

import com.google.android.gms.internal.ads.mf0

/** The open callback of a database configuration, under the short name its readers use. */
internal val mf0.e: Any?
    get() = callback

/** The database name of a configuration, null for an in-memory database. */
internal val mf0.d: Any?
    get() = name
