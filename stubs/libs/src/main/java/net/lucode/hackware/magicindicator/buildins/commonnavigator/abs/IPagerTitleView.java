/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.abs.IPagerTitleView): one tab title of a
 * CommonNavigator, told when it becomes selected or deselected and how far the pager has moved
 * towards or away from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; implementations are Views. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this title; leavePercent runs 0 (selected) to 1 (left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager moves onto this title; enterPercent runs 0 (away) to 1 (selected). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
