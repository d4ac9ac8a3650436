/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.titles.badge.BadgePagerTitleView): a tab
 * title that wraps another title view and shows a badge view (e.g. a red dot) over it, placed by an
 * x and a y BadgeRule relative to the inner title's content.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Title wrapper with a badge. Page callbacks go to the inner title; when auto-cancel is on, the
 * badge is removed once this title is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    /** Whether selecting this title removes the badge; same flag as setAutoCancelBadge. */
    public boolean c;

    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (c) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    /** Shows innerPagerTitleView (a View) filling this view, under the badge. */
    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        mInnerPagerTitleView = innerPagerTitleView;
        rebuild();
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    /** Shows badgeView over the title (wrap-content unless it has layout params); null removes it. */
    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        mBadgeView = badgeView;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            addView((View) mInnerPagerTitleView,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            ViewGroup.LayoutParams lp = mBadgeView.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addView(mBadgeView, lp);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!(mInnerPagerTitleView instanceof View) || mBadgeView == null) {
            return;
        }
        if (mXBadgeRule != null) {
            int x = anchor(mXBadgeRule.getAnchor()) + mXBadgeRule.getOffset();
            mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        }
        if (mYBadgeRule != null) {
            int y = anchor(mYBadgeRule.getAnchor()) + mYBadgeRule.getOffset();
            mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
        }
    }

    /** Position of the anchor edge of the inner title's content, in this view's coordinates. */
    private int anchor(BadgeAnchor anchor) {
        View inner = (View) mInnerPagerTitleView;
        boolean measurable = mInnerPagerTitleView instanceof IMeasurablePagerTitleView;
        IMeasurablePagerTitleView content = measurable ? (IMeasurablePagerTitleView) mInnerPagerTitleView : null;
        switch (anchor) {
            case CONTENT_RIGHT:
                return measurable ? content.getContentRight() : inner.getRight();
            case CONTENT_TOP:
            default:
                return measurable ? content.getContentTop() : inner.getTop();
        }
    }

    public BadgeRule getXBadgeRule() {
        return mXBadgeRule;
    }

    /** Horizontal placement: the badge's left edge goes to the anchor plus offset. */
    public void setXBadgeRule(BadgeRule badgeRule) {
        mXBadgeRule = badgeRule;
        requestLayout();
    }

    public BadgeRule getYBadgeRule() {
        return mYBadgeRule;
    }

    /** Vertical placement: the badge's top edge goes to the anchor plus offset. */
    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return c;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        c = autoCancelBadge;
    }

    @Override
    public int getContentLeft() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
        }
        return getLeft();
    }

    @Override
    public int getContentTop() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
        }
        return getTop();
    }

    @Override
    public int getContentRight() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        }
        return getRight();
    }

    @Override
    public int getContentBottom() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
        }
        return getBottom();
    }
}
