/*
 * Converts an AppConfigModel into an AppConfig by rebuilding its nested config: the personalized
 * section's type and url become a PersonalizedConfig, which is wrapped in a ConfigWrapper.
 */
package com.elritix.data

import com.elritix.data.network.model.AppConfigModel
import model.AppConfig
import app.bookstore.model.ConfigWrapper
import model.PersonalizedConfig

internal object SystemDataRepositoryFetchAppConfigLambda : (AppConfigModel) -> AppConfig {
    override fun invoke(it: AppConfigModel): AppConfig = AppConfig(
        it.config.run {
            ConfigWrapper(
                this.personalized.run {
                    PersonalizedConfig(this.type, this.url)
                }
            )
        }
    )
}
