/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator): what a
 * MagicIndicator hosts and forwards page events to (CommonNavigator is the one the app uses).
 */
package net.lucode.hackware.magicindicator.abs;

/** A tab strip shown inside a MagicIndicator, driven by page events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the navigator is taken out of a MagicIndicator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the strip from its data. */
    void notifyDataSetChanged();
}
