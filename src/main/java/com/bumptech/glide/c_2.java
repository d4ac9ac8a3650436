package com.bumptech.glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers merged under one shrunk name: {@link #t} inflates a row of a list.
 */
public final class c_2 {
    private c_2() {
    }

    /** Inflates {@code layoutId} with {@code parent}'s layout params, without attaching it. */
    public static View t(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
