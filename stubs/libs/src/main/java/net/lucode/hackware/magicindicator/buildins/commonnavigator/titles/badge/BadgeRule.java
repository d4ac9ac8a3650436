/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.titles.badge.BadgeRule): where a
 * BadgePagerTitleView puts its badge along one axis, an anchor edge plus an offset in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Badge position on one axis: anchor edge plus offset pixels. */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
