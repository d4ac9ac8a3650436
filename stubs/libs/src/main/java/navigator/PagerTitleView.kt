package navigator

/**
 * MagicIndicator's [net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView]
 * under its shrunk name.
 */
typealias PagerTitleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
