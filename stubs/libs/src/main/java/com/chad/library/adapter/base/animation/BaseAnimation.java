/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (animation.BaseAnimation): the animators
 * BaseQuickAdapter.openLoadAnimation plays on each data row as it first appears.
 */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** Builds the appear animators of one row view. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
