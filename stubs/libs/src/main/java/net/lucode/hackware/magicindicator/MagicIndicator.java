/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator): the container
 * view of a tab strip; it shows one navigator (an IPagerNavigator view such as CommonNavigator) and
 * forwards page events to it.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Host of one navigator. Page events come from ViewPagerHelper.bind or from the app calling
 * onPageSelected / {@link #a(int)} itself.
 */
public class MagicIndicator extends FrameLayout {

    /** The navigator shown (the app reads it under this name); same as {@link #getNavigator()}. */
    public IPagerNavigator a;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (a != null) {
            a.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (a != null) {
            a.onPageSelected(position);
        }
    }

    /** Same as {@link #onPageSelected(int)} (the name the app calls it by). */
    public void a(int position) {
        onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (a != null) {
            a.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return a;
    }

    /** Replaces the shown navigator; it must be a View. */
    public void setNavigator(IPagerNavigator navigator) {
        if (a == navigator) {
            return;
        }
        if (a != null) {
            a.onDetachFromMagicIndicator();
        }
        a = navigator;
        removeAllViews();
        if (a instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) a, lp);
            a.onAttachToMagicIndicator();
        }
    }
}
