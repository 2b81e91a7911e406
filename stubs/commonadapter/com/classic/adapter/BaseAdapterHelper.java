package com.classic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the row helper of the com.classic.adapter library (not served on Maven Central):
 * holds one inflated row, finds and caches its views by id and fills them.
 */
public class BaseAdapterHelper {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutResId) {
        convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        convertView.setTag(this);
    }

    /** The helper of a recycled row, or of a newly inflated one. */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutResId) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        return new BaseAdapterHelper(context, parent, layoutResId);
    }

    /** The row view. */
    View getView() {
        return convertView;
    }

    /** The view with the given id in the row, looked up once and then cached. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setBackground(int viewId, Drawable drawable) {
        View view = getView(viewId);
        view.setBackground(drawable);
        return this;
    }

    /** Shows the view or removes it from the row's layout (GONE). */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
