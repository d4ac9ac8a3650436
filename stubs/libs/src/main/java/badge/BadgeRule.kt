package badge

/**
 * MagicIndicator's [net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule]
 * under its shrunk package.
 */
typealias BadgeRule = net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
