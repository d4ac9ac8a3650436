/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.model.PositionData): where one title view
 * sits inside a CommonNavigator, its bounds and its content (text) bounds, in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Bounds of a title view and of its content, relative to the title row. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
