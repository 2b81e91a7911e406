package com.frame.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and shows one of its states over it: loading, empty, error (with a tap
 * to retry, handed to the OnRetryClickListener) or finished (the content itself).
 */
public class StatusLayout extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick(View v);
    }

    private final ProgressBar loading;
    private final TextView message;
    private OnRetryClickListener retryListener;
    private boolean loadingShown;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetryClick(v);
            }
        });
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loading, center);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading.setVisibility(GONE);
        message.setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    public void isLoading() {
        show(true, null);
    }

    public void isEmpty() {
        show(false, "暂无数据");
    }

    /** The empty state of a screen whose content is details rather than a list. */
    public void isEmpty2() {
        show(false, "暂无相关信息");
    }

    public void isError() {
        show(false, "加载失败，点击重试");
    }

    public void isFinished() {
        show(false, null);
    }

    /** Shows the content again if the loading state is showing (a call has ended). */
    public void finishLoading() {
        if (loadingShown) {
            isFinished();
        }
    }

    private void show(boolean busy, String text) {
        loadingShown = busy;
        boolean cover = busy || text != null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loading && child != message) {
                child.setVisibility(cover ? INVISIBLE : VISIBLE);
            }
        }
        loading.setVisibility(busy ? VISIBLE : GONE);
        message.setVisibility(text != null ? VISIBLE : GONE);
        message.setText(text);
        loading.bringToFront();
        message.bringToFront();
    }
}
