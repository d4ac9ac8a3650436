/*
 * Callback for a banner click, carrying the position and its data object.
 */
package com.evbetor.app.widget;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public interface OnBannerItemListener {

    public abstract void onItemClick(int position, Object data);
}
