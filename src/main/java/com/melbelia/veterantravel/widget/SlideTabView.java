/*
 * Builds a horizontal LinearLayout of TextView tabs inside a HorizontalScrollView and draws a 2dp
 * underline itself. initTab fills the row, then select records the index, recolours every tab,
 * scrolls the chosen one toward the centre and invalidates. onDraw places the underline under the
 * child at that recorded index, which is the only state select and onDraw share. Taps call select
 * before the listener, so the tab is already marked when the listener runs.
 */
package com.melbelia.veterantravel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

import java.util.List;

/**
 * A sideways-scrolling row of text tabs with an underline under the selected one. The first tab
 * starts selected; tapping a tab selects it and reports its index.
 */
public class SlideTabView extends HorizontalScrollView {

    /** Told the index of the tab the user tapped. */
    public interface CurselectPostion {
        void curselect(int postion);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;
    /**
     * Index of the marked tab: 0 until initTab runs, and read by onDraw.
     */
    private int selected;

    public SlideTabView(Context context) {
        this(context, null);
    }

    public SlideTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the row to the view's width when the tabs are narrower, so their weights can
        // share out the space.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, so without this the underline is never drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        selectedColor = ContextCompat.getColor(context, R.color.appwidgets_accent);
        normalColor = ContextCompat.getColor(context, R.color.appwidgets_tab_text);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * Replaces the tabs with one per title and selects the first without reporting it; later taps
     * are reported to the listener.
     */
    public void initTab(List<String> titles, final CurselectPostion listener) {
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.curselect(position);
                    }
                }
            });
            // Each tab keeps its text width and spare room is split evenly by weight 1, which only
            // matters when the row is wider than its tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the first tab without calling the listener; with an empty list getChildAt(0) is
        // null, so nothing scrolls and no underline is drawn.
        select(0);
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Aligns the tab's centre with the view's: a tab at left 300 and 100 wide in a
            // 400-wide view gives 300 - (400 - 100) / 2 = 150. Values beyond the scroll range are
            // clamped by the scroll view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null) {
            int height = getHeight();
            // The canvas is already shifted by the scroll, so the bar drawn at the tab's own left
            // and right moves with the tabs.
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
        }
    }
}
