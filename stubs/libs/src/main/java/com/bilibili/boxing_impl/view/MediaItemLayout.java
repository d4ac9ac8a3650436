/* Stand-in for the Boxing image picker's MediaItemLayout (com.bilibili:boxing-impl, not served): a
   cell of the media grid, which shows whether its media is chosen. */
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaItemLayout extends FrameLayout {
    public MediaItemLayout(Context context) {
        super(context);
    }

    public MediaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the cell chosen or not; the checked state is the view's selected state. */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
