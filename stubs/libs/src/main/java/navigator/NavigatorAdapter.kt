package navigator

/**
 * MagicIndicator's [net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter]
 * under its shrunk name.
 */
typealias NavigatorAdapter = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
