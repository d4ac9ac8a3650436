/*
 * Replaces the AdManager's config state whenever a new config list arrives. It stores the list,
 * rebuilds the page-name maps, signals configsLoaded, and then asks loadIfNeeded about each
 * config.
 */
package group.deny.ad.admob

import adconfig.AdConfig

internal class AdConfigsChangeObserver(private val adManager: AdManager) : (List<AdConfig>) -> Unit {
    override fun invoke(configs: List<AdConfig>) {
        adManager.adConfigList = configs

        // 更新映射关系
        adManager.adUnitIds.clear()
        adManager.adConfigs.clear()

        adManager.configsLoaded.postValue(true)
        if (configs.isNotEmpty()) {
            // When two configs share a pageName, putAll keeps the later config's values.
            adManager.adUnitIds.putAll(configs.map { it.pageName to (it.adUnitId) })
            adManager.adConfigs.putAll(configs.map { it.pageName to it })
            //判断预检测配置
            configs.forEach { config ->
                adManager.loadIfNeeded(config)
            }
        }

        configs.toString()
    }
}
