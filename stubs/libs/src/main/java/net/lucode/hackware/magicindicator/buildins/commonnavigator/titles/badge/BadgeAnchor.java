/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.titles.badge.BadgeAnchor): the edge of a
 * BadgePagerTitleView's content a BadgeRule measures the badge position from.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Reference edges for badge placement (the ones the app uses). */
public enum BadgeAnchor {
    /** Right edge of the inner title's content (text); used for x rules. */
    CONTENT_RIGHT,
    /** Top edge of the inner title's content (text); used for y rules. */
    CONTENT_TOP
}
