package com.frame.android.widget.citySelect.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Feeds a WheelView with text rows: a subclass says how many items there are and the text of each;
 * every row is the given layout (a TextView) showing that text.
 */
public abstract class AbstractWheelTextAdapter {

    private final Context context;
    private final int itemResource;

    /**
     * @param itemResource a layout whose root is a TextView, e.g. R.layout.wheel_text
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The row for item index, reusing convertView when one is given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            // Inflating against a parent keeps the row layout's own size as its LayoutParams.
            ViewGroup root = parent != null ? parent : new FrameLayout(context);
            view = (TextView) LayoutInflater.from(context).inflate(itemResource, root, false);
        }
        view.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return view;
    }
}
