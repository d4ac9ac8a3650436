/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (entity.MultiItemEntity): a data element of a
 * BaseMultiItemQuickAdapter, telling the adapter which registered layout it uses.
 */
package com.chad.library.adapter.base.entity;

/** Element of a multi-type list. */
public interface MultiItemEntity {
    /** The view type passed to BaseMultiItemQuickAdapter.addItemType for this element's layout. */
    int getItemType();
}
