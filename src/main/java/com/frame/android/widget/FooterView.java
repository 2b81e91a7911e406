package com.frame.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "load more" row put at the end of a list. While the screen says more pages exist
 * (isHasMore), the row coming into sight, or a tap on it, switches it to loading and calls the
 * OnLoadListener once; the screen then says how the load ended (isHasMore, isFinish, isEmpty or
 * isLoadWrror). A tap on the error row loads again.
 */
public class FooterView extends LinearLayout {

    /** Asked for the next page. */
    public interface OnLoadListener {
        void onLoading();
    }

    private static final int STATE_LOADING = 0;
    private static final int STATE_HAS_MORE = 1;
    private static final int STATE_FINISH = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_ERROR = 4;

    private final ProgressBar progress;
    private final TextView text;
    private final Rect visibleRect = new Rect();
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkLoad;
    private final Runnable checkLoad = this::checkLoad;
    private OnLoadListener onLoadListener;
    /** Starts as loading: the list's first page is on its way when the row first shows. */
    private int state = STATE_LOADING;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(0xFF999999);
        text.setPadding(height / 6, 0, 0, 0);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (state == STATE_HAS_MORE || state == STATE_ERROR) {
                load();
            }
        });
        show(STATE_LOADING, "正在加载...");
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /** More pages exist: the next one loads as soon as this row is in sight. */
    public void isHasMore() {
        show(STATE_HAS_MORE, "上拉加载更多");
        post(checkLoad);
    }

    /** The last page has been shown. */
    public void isFinish() {
        show(STATE_FINISH, "没有更多数据了");
    }

    /** The list has nothing to show. */
    public void isEmpty() {
        show(STATE_EMPTY, "暂无数据");
    }

    /** The last load failed; msg is shown and a tap tries again. */
    public void isLoadWrror(String msg) {
        show(STATE_ERROR, msg + "，点击重试");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        post(checkLoad);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        removeCallbacks(checkLoad);
        super.onDetachedFromWindow();
    }

    private void checkLoad() {
        if (state == STATE_HAS_MORE && isAttachedToWindow() && isShown()
                && getGlobalVisibleRect(visibleRect)) {
            load();
        }
    }

    private void load() {
        show(STATE_LOADING, "正在加载...");
        if (onLoadListener != null) {
            onLoadListener.onLoading();
        }
    }

    private void show(int newState, String message) {
        state = newState;
        progress.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        text.setText(message);
    }
}
