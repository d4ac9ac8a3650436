/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.ViewPagerHelper): ties a
 * MagicIndicator to a ViewPager so the tab strip follows the pages.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Binds a MagicIndicator to a ViewPager. */
public class ViewPagerHelper {

    /** Forwards every page scroll, selection and scroll-state change of viewPager to the indicator. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
