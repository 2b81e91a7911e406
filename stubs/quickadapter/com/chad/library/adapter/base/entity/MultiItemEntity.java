package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the item contract of BaseRecyclerViewAdapterHelper 2.x (the 2.x packages are not
 * served on Maven Central): an item that tells a {@link
 * com.chad.library.adapter.base.BaseMultiItemQuickAdapter} which of its layouts it uses.
 */
public interface MultiItemEntity {

    /** The view type registered with addItemType for this item's layout. */
    int getItemType();
}
