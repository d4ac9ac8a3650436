package ug;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * MagicIndicator's measurable pager title under its shrunk name, with the title callbacks under
 * their shrunk names: a is onDeselected, e onSelected, c onLeave and g onEnter. Implementations
 * write only these; the library names hand on to them.
 */
public interface b_2 extends IMeasurablePagerTitleView {
    /** The title is no longer selected. */
    void a(int index, int totalCount);

    /** The pager moves away from this title by fraction (0..1). */
    void c(int index, int totalCount, float fraction, boolean leftToRight);

    /** The title became selected. */
    void e(int index, int totalCount);

    /** The pager moves onto this title by fraction (0..1). */
    void g(int index, int totalCount, float fraction, boolean leftToRight);

    @Override
    default void onDeselected(int index, int totalCount) {
        a(index, totalCount);
    }

    @Override
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        c(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    default void onSelected(int index, int totalCount) {
        e(index, totalCount);
    }

    @Override
    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        g(index, totalCount, enterPercent, leftToRight);
    }
}
