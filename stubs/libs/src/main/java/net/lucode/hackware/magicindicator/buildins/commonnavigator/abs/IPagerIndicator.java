/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.abs.IPagerIndicator): the view a
 * CommonNavigator draws over its titles to mark the selected one (LinePagerIndicator in the app).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** Marks the selected title; implementations are Views laid over the title row. */
public interface IPagerIndicator {
    /** Between title position and position + 1, positionOffset of the way. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The laid-out bounds of every title, in order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
