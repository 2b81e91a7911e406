/*
 * Builds a row of TextView tabs inside a horizontal scroll view from a ViewPager's adapter and
 * keeps them in step through one page-change listener. Scroll callbacks store the page and
 * fraction in scrollPosition and scrollOffset and redraw, and onDraw interpolates the underline
 * between the current tab and the next. Page selection recolours the tabs and centres the chosen
 * one, and every event is then passed to an optional delegate listener. Tabs are built only in
 * setViewPager, so it must run after the adapter is set and again if the page list changes.
 */
package com.melbelia.veterantravel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

/**
 * A row of tabs over a ViewPager, one per page titled by the adapter's page titles. An underline
 * follows the pager as it scrolls, the current tab's text is highlighted, and tapping a tab
 * switches to its page. Tabs share the width when they fit and scroll sideways when they don't.
 */
public class PagerSlidingTabStripHome extends HorizontalScrollView {

    /**
     * Holds one TextView per adapter page in page order, so a child index equals a page position;
     * updateTabColors casts every child to TextView.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2dp in pixels, fixed at construction.
     */
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;
    /** Page under the left edge of the pager and how far (0..1) it has scrolled towards the next. */
    private int scrollPosition;
    /**
     * E.g. position 1 with offset 0.5 draws the underline halfway between tab 1 and tab 2.
     */
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            // Redrawn on every scroll step so the underline slides with the page.
            invalidate();
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Colours change only on selection, so the highlight jumps while the underline slides.
            updateTabColors(position);
            scrollToTab(position);
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStripHome(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to the strip's width when the tabs are narrower, which lets the
        // tab weights share the spare room.
        setFillViewport(true);
        // Without this the view can skip onDraw, and the divider and underline would not appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorHeight = dp(2);
        selectedColor = ContextCompat.getColor(context, R.color.appwidgets_accent);
        normalColor = ContextCompat.getColor(context, R.color.appwidgets_tab_text);
        indicatorPaint.setColor(selectedColor);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.appwidgets_divider));
    }

    /**
     * Builds one tab per page of the pager's adapter, which must be set first, and follows the
     * pager from then on.
     */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter.");
        }
        // Detaching first keeps an old pager from driving this strip, and stops the listener being
        // added twice when the same pager is passed again.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);

        // Rebuilt from scratch, so the tab count follows adapter.getCount() at the time of this
        // call.
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes a blank tab, so every page still gets one.
            addTab(i, title == null ? "" : title);
        }
        // The underline and highlight start on the pager's current page with no offset.
        scrollPosition = pager.getCurrentItem();
        scrollOffset = 0f;
        updateTabColors(scrollPosition);
        invalidate();
    }

    /** Receives the pager's page events after the strip has handled them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(dp(12), 0, dp(12), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the tab is made; the resulting page events then
                // recolour and scroll the strip.
                pager.setCurrentItem(position);
            }
        });
        // Natural width plus an equal share of any room left over.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Null when position is beyond the tabs. Example: a strip 400px wide and a 100px tab at
        // left 500 scroll to 500 - 150 = 350, putting the tab at 150..250; smoothScrollTo keeps
        // the scroll within range, so edge tabs stop at the ends.
        if (tab != null) {
            // Centres the tab when the row is wider than the strip.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // A 1px line across the whole tab row, drawn in content coordinates so it scrolls with the
        // tabs.
        canvas.drawRect(0, height - 1, tabsContainer.getWidth(), height, dividerPaint);
        // Null when there are no tabs; then only the divider is drawn.
        View current = tabsContainer.getChildAt(scrollPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(scrollPosition + 1);
        // On the last page there is no next tab, so the underline stays put. Example: current
        // 0..100, next 100..220, offset 0.25 gives left 25 and right 130.
        if (scrollOffset > 0f && next != null) {
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private int dp(int value) {
        // Scales by screen density and truncates, e.g. 12dp at density 2.75 gives 33px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
