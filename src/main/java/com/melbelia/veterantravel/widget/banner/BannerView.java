/*
 * Stacks a ViewPager and a dot row in a FrameLayout and drives automatic paging with one Runnable
 * posted on the view's own queue. setAdapter and the adapter's data-change observer both rebuild
 * the dots and call restartTurning. restartTurning drops any pending turn and posts a new one only
 * while the view is attached. turnPage moves on and reposts itself only with at least two pages,
 * so a single or empty banner stays still. Every page change, whether from a swipe or a turn,
 * recolours the dots through the page-change listener.
 */
package com.melbelia.veterantravel.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * An image banner: a ViewPager showing a BannerAdapter's pages with a row of dots at the bottom
 * marking the current page. While it is on screen and has more than one page it moves on every
 * few seconds, wrapping to the first page; touching it holds it still.
 */
public class BannerView extends FrameLayout {

    /**
     * Wait between automatic turns, and before the first turn after each restart.
     */
    private static final long TURN_DELAY_MS = 3000;
    private static final int DOT_SELECTED = 0xFFFFFFFF;
    private static final int DOT_NORMAL = 0x80FFFFFF;

    private final ViewPager pager;
    private final LinearLayout dots;
    private BannerAdapter adapter;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; while it is false restartTurning
     * queues nothing.
     */
    private boolean attached;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildDots();
            restartTurning();
        }
    };

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                // The modulo wraps the last page to the first: with 3 pages, item 2 becomes (2 +
                // 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, TURN_DELAY_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        // Views without an id are skipped when instance state is saved, so the generated id lets
        // the pager keep its state.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /** Shows the adapter's pages from the first one; setting the same adapter again reloads it. */
    public void setAdapter(BannerAdapter adapter) {
        // The observer moves only when the adapter changes, so setting the same adapter again does
        // not register it twice.
        if (this.adapter != adapter) {
            if (this.adapter != null) {
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(dataObserver);
            }
        }
        // These run on every call, so the dots and the timer always match the adapter's current
        // count.
        pager.setAdapter(adapter);
        rebuildDots();
        restartTurning();
    }

    private void rebuildDots() {
        dots.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        // One page or none gets no dots, and markDot then has no children to colour.
        if (count < 2) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dots.addView(dot, params);
        }
        // The new dots start uncoloured, so the current page is marked at once instead of at the
        // next page change.
        markDot(pager.getCurrentItem());
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) dots.getChildAt(i).getBackground();
            circle.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
        }
    }

    private void restartTurning() {
        // Removing first keeps at most one turn pending, however often this is called.
        removeCallbacks(turnPage);
        if (attached) {
            postDelayed(turnPage, TURN_DELAY_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A press cancels the pending turn, and a lift or cancel posts a fresh one, so the page
        // holds while touched and turns TURN_DELAY_MS after release.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Drops a queued turn so none runs while the view is off the window.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
