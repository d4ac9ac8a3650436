/*
 * Writes a fetched theme config list to the repository's core store under the given cache key. It
 * subscribes to the returned stream so that the write runs.
 */
package com.elritix.data

import com.elritix.data.network.model.ThemeConfigModel

internal class ThemeDataRepositoryFetchThemeConfigCallback(
    private val repository: ThemeDataRepository,
    private val cacheKey: String
) :
    (List<ThemeConfigModel>) -> Unit {
    override fun invoke(model: List<ThemeConfigModel>) {
        repository.coreStore.write(cacheKey, model).subscribe()
    }
}
