package app.ui.welfare.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class GridSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {

    public final GridLayoutHelper layoutHelper;

    public GridSpanSizeLookup(GridLayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    // The first item of the section takes the whole row, the others one span each.
    @Override
    public final int getSpanSize(int pos) {
        // With start 5 and 3 spans, position 5 gets 3 and position 6 gets 1. Positions below the
        // start also get the full span count.
        return (pos - getStartPosition()) > 0 ? 1 : layoutHelper.getSpanCount();
    }
}
