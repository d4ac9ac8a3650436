/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.abs.IMeasurablePagerTitleView): a tab title
 * that reports where its content (text) is drawn, so an indicator can match the content width.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title that knows its content bounds, in the coordinates of its parent row. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
