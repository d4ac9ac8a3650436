/*
 * Linear layout manager whose layout pass catches IndexOutOfBoundsException, prints the stack
 * trace and returns, so that pass ends early instead of throwing out of RecyclerView.
 */
package com.evbetor.app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CatchErrorLinearManager
        extends LinearLayoutManager
{
    public CatchErrorLinearManager(Context context)
    {
        super(context);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
