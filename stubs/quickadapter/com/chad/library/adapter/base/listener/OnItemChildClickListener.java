package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for the item-child click listener of BaseRecyclerViewAdapterHelper 2.x (the 2.x
 * packages are not served on Maven Central). Added with
 * {@code recyclerView.addOnItemTouchListener(...)}: a tap on a child view that the row registered
 * with addOnClickListener calls {@link #onSimpleItemChildClick} with the RecyclerView's adapter,
 * that child view and the row position.
 */
public abstract class OnItemChildClickListener extends ItemTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View child, int position) {
        if (child != null) {
            onSimpleItemChildClick(adapter, child, position);
        }
    }
}
