package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for the item click listener of BaseRecyclerViewAdapterHelper 2.x (the 2.x packages are
 * not served on Maven Central). Added with {@code recyclerView.addOnItemTouchListener(...)}: a tap
 * on an item row, away from its views registered with addOnClickListener, calls
 * {@link #onSimpleItemClick} with the RecyclerView's adapter, the row view and the position.
 */
public abstract class OnItemClickListener extends ItemTapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View child, int position) {
        if (child == null) {
            onSimpleItemClick(adapter, itemView, position);
        }
    }
}
