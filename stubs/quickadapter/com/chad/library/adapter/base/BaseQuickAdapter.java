package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the adapter of BaseRecyclerViewAdapterHelper 2.x (the 2.x packages are not served on
 * Maven Central): a RecyclerView adapter over a list of items, one row per item inflated from the
 * layout it is given and filled by {@link #convert}; footer views follow the items in one extra
 * row. Clicks on a row go to the {@link OnItemClickListener}, clicks on child views registered with
 * {@link BaseViewHolder#addOnClickListener} to the {@link OnItemChildClickListener}.
 *
 * <p>The holder type K is created as a plain {@link BaseViewHolder}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View type of the footer row; item types are small numbers, so this does not clash. */
    private static final int FOOTER_VIEW_TYPE = 0x7ffff0f0;

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    /** Called with the adapter, the clicked row view and the row's item position. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Called with the adapter, the clicked child view and the row's item position. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** For adapters that choose the layout per view type (see BaseMultiItemQuickAdapter). */
    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills one row from its item. */
    protected abstract void convert(K helper, T item);

    /** The list the adapter shows (the one it was given, not a copy). */
    public List<T> getData() {
        return data;
    }

    /** Shows the given list instead of the current one. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends the items to the end of the list. */
    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        List<T> copy = new ArrayList<T>(newData);
        data.addAll(copy);
        notifyItemRangeInserted(start, copy.size());
    }

    /** The item at the position, or null when the position is not an item (e.g. the footer). */
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /** Removes the item at the position. */
    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    /**
     * Adds a view below the items; all footer views share one row after the last item. That row
     * is never reported as changed (a changed row gets a second holder, and the footer row's one
     * layout cannot sit in two holders); it re-lays itself when a view is added.
     */
    public void addFooterView(View footer) {
        boolean added = footerLayout == null;
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        footerLayout.addView(footer);
        if (added) {
            notifyItemInserted(data.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= data.size()) {
            return FOOTER_VIEW_TYPE;
        }
        return getDefItemViewType(position);
    }

    /** The view type of the item row at the position; one type unless a subclass says more. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The layout of item rows of the given view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER_VIEW_TYPE) {
            if (footerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            }
            return (K) new BaseViewHolder(footerLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW_TYPE) {
            return;
        }
        holder.setAdapter(this);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    if (onItemClickListener != null && position >= 0 && position < data.size()) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        convert(holder, data.get(position));
    }
}
