/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: the load-more row that BaseQuickAdapter shows
 * after the data (a progress spinner while loading, a retry hint after a failure, an end hint when
 * there is no more), built in code.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** State of the load-more row and the view showing it. */
final class LoadMoreFooter {
    static final int STATUS_DEFAULT = 1;
    static final int STATUS_LOADING = 2;
    static final int STATUS_FAIL = 3;
    static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean loadEndGone;

    int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    boolean isLoadEndGone() {
        return loadEndGone;
    }

    void setLoadEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

    /** A 48dp row holding a spinner, a failure text and an end text, one shown at a time. */
    View createView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        ProgressBar progress = new ProgressBar(context);
        int size = (int) (24 * density);
        row.addView(progress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        TextView fail = new TextView(context);
        fail.setText("Load failed, tap to retry");
        row.addView(fail, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView end = new TextView(context);
        end.setText("No more data");
        row.addView(end, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return row;
    }

    /** Shows the child matching the current state. */
    void convert(View view) {
        ViewGroup row = (ViewGroup) view;
        boolean fail = status == STATUS_FAIL;
        boolean end = status == STATUS_END;
        row.getChildAt(0).setVisibility(!fail && !end ? View.VISIBLE : View.GONE);
        row.getChildAt(1).setVisibility(fail ? View.VISIBLE : View.GONE);
        row.getChildAt(2).setVisibility(end && !loadEndGone ? View.VISIBLE : View.GONE);
    }
}
