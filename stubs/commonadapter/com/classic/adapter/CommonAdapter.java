package com.classic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list adapter of the com.classic.adapter library (not served on Maven Central):
 * a ListView/GridView adapter over a list of items, each row inflated from one layout and filled
 * by {@link #onUpdate}. It shows the list it is given, so changes the caller makes to that list
 * show after notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<T> data;

    public CommonAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills the row of the item at the position. */
    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** The list the adapter shows. */
    public List<T> getData() {
        return data;
    }

    /** Shows exactly the given items (it may be the adapter's own list). */
    public void replaceAll(List<T> elements) {
        List<T> copy = elements == null ? new ArrayList<T>() : new ArrayList<T>(elements);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        onUpdate(helper, getItem(position), position);
        return helper.getView();
    }
}
