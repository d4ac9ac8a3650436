package com.elritix.data

/**
 * The reader themes' data: the theme configs the server sends are kept in the core store's
 * settings by [ThemeDataRepositoryFetchThemeConfigCallback].
 */
class ThemeDataRepository(val coreStore: CoreStore)
