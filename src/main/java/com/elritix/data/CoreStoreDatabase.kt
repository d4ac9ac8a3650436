package com.elritix.data

import com.elritix.data.database.DatabaseStore

/** The core store's [CoreStore.database], under the other names repositories use for it. */
val CoreStore.local: DatabaseStore
    get() = database

/** The core store's [CoreStore.database], as [local]. */
val CoreStore.localSource: DatabaseStore
    get() = database

/** The core store's [CoreStore.database], as [local]. */
val CoreStore.databaseUser: DatabaseStore
    get() = database

/** The core store the user repository works on. */
val UserRepository.coreStore: CoreStore
    get() = (this as UserDataRepository).coreStore
