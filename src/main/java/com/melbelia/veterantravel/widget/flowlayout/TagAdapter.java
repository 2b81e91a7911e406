package com.melbelia.veterantravel.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies a TagFlowLayout with one view per item of a list.
 *
 * @param <T> the item type
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /** Number of tags; a null list has none. */
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view shown for the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
