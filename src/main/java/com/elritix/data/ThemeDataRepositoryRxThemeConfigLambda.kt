/*
 * No-argument function returning a theme config list, constructed from a ThemeDataRepository.
 */
package com.elritix.data

import com.elritix.data.network.model.ThemeConfigModel

internal class ThemeDataRepositoryRxThemeConfigLambda(repository: ThemeDataRepository) :
    () -> List<ThemeConfigModel> {
    override fun invoke(): List<ThemeConfigModel> = TODO()
}
