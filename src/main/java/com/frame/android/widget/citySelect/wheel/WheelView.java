/*
 * Draws an adapter's rows around a float position counted in items and maps touches onto it. Every
 * move goes through setPosition, which clamps on a non-cyclic wheel, derives currentItem as the
 * rounded, and on a cyclic wheel wrapped, position and tells the changing listeners. Drags set the
 * position directly; releases, taps and animated setCurrentItem calls go through settle or
 * animateTo, whose ValueAnimator feeds setPosition and ends in restAt on a whole row. onDraw binds
 * reusable row views from the adapter into slots, and onMeasure takes the row height from one
 * measured adapter row.
 */
package com.frame.android.widget.citySelect.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.frame.android.widget.citySelect.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: rows from an AbstractWheelTextAdapter are stacked, the row in the middle
 * (between two lines) is the current item, and rows fade towards the edges. Dragging or flinging
 * scrolls it and it always comes to rest on a whole row; tapping a row is reported to the clicking
 * listeners. Every change of the current item, also while scrolling past rows, is reported to the
 * changing listeners.
 */
public class WheelView extends View {

    /**
     * Rows shown unless setVisibleItems changes it; 400 below is the duration in ms of an animated
     * setCurrentItem without a time.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_SCROLL_TIME = 400;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /**
     * Pixels the finger must move before a press becomes a drag; touchSlop decides drag versus
     * tap, minFlingVelocity (pixels per second) whether a release flings on.
     */
    private final int touchSlop;
    private final int minFlingVelocity;

    private AbstractWheelTextAdapter adapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic;
    /**
     * Always the rounded position, wrapped into 0..count-1 on a cyclic wheel, and 0 while the
     * adapter is empty.
     */
    private int currentItem;
    /** Where the wheel stands, in items: a whole number at rest, fractional while it moves. */
    private float position;
    /**
     * Row height in pixels, set in onMeasure; while it is 0 onDraw and onTouchEvent do nothing.
     */
    private int itemHeight;

    /** Row views drawn on screen, from the top; slotIndex holds the item each one shows. */
    private final List<View> slots = new ArrayList<>();
    /**
     * Integer.MIN_VALUE marks a slot whose view must be rebound, as no item index takes that
     * value; measureRow is a row view kept only for measuring.
     */
    private final List<Integer> slotIndex = new ArrayList<>();
    private View measureRow;

    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    /**
     * State of the gesture in progress: the finger's start y, the position at that moment and
     * whether the finger has passed touchSlop.
     */
    private float downY;
    private float startPosition;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(Math.max(1, dp(1) / 2f));
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        adapter = viewAdapter;
        // Drops the old adapter's row views and re-measures, since the row height comes from the
        // adapter's row layout.
        invalidateWheel(true);
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        // At least one row; requestLayout because the view's height is a multiple of this count.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index, animated, DEFAULT_SCROLL_TIME);
    }

    /**
     * Makes index the current item, scrolling there over time ms when animated. An index out of
     * range wraps around on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index, boolean animated, int time) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // On a cyclic wheel of 10 items, 12 becomes 2 and -1 becomes 9.
            index = wrap(index, count);
        }
        if (animated) {
            // The delta is added to the rounded position, not to currentItem, so it also holds
            // while a cyclic position has run past the ends; e.g. count 10, current 1, index 9:
            // delta 8 exceeds 5, becomes -2, and the wheel scrolls back through 0 to 9.
            int delta = index - currentItem;
            if (cyclic && Math.abs(delta) > count / 2) {
                // Go round the shorter way.
                delta += delta > 0 ? -count : count;
            }
            animateTo(Math.round(position) + delta, time);
        } else {
            // Stops a running scroll first so its end cannot move the wheel away again.
            stopAnimation();
            setPosition(index);
        }
    }

    /**
     * Redraws the rows after the adapter's data changed; clearCaches also drops the row views so
     * they are made anew. A current item past the new end moves to the last item.
     */
    public void invalidateWheel(boolean clearCaches) {
        // With clearCaches the row views are dropped and inflated anew; otherwise they are kept
        // and only marked for rebinding.
        if (clearCaches) {
            slots.clear();
            slotIndex.clear();
            measureRow = null;
        } else {
            for (int i = 0; i < slotIndex.size(); i++) {
                slotIndex.set(i, Integer.MIN_VALUE);
            }
        }
        int count = itemsCount();
        if (count == 0) {
            currentItem = 0;
            position = 0;
        } else if (currentItem >= count) {
            // setPosition tells the changing listeners: e.g. a wheel on item 30 whose count drops
            // to 28 moves to 27 and reports 30 to 27.
            setPosition(count - 1);
        } else if (!cyclic) {
            // Clamps without telling listeners; currentItem is already below count in this branch.
            position = Math.max(0, Math.min(count - 1, position));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit the wheel takes 100dp.
        int width = widthMode == MeasureSpec.UNSPECIFIED ? dp(100) : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        itemHeight = measureItemHeight(contentWidth);
        // Whole rows only: 40px rows and 5 visible items give 200px plus padding, which
        // resolveSize then fits to an exact or at-most parent size.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int measureItemHeight(int contentWidth) {
        if (adapter == null) {
            // Without an adapter a 40dp row stands in until setViewAdapter measures again.
            return dp(40);
        }
        // On an empty list item -1 is asked for, which the adapter shows with empty text, so the
        // height still comes from the row layout.
        measureRow = adapter.getItem(itemsCount() > 0 ? 0 : -1, measureRow, null);
        ViewGroup.LayoutParams params = measureRow.getLayoutParams();
        // A row layout with a fixed height (e.g. 40dp) sets the row height; otherwise its content does.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measureRow.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), heightSpec);
        return Math.max(1, measureRow.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = getWidth() - left - getPaddingRight();
        int contentHeight = getHeight() - top - getPaddingBottom();
        // Nothing is drawn before the view has a size and a measured row height.
        if (contentWidth <= 0 || contentHeight <= 0 || itemHeight <= 0) {
            return;
        }
        float centerY = top + contentHeight / 2f;
        canvas.save();
        canvas.clipRect(left, top, left + contentWidth, top + contentHeight);
        if (count > 0) {
            // One row more than fits on each side, so partly scrolled rows at the edges are drawn
            // too; 5 visible items at position 2.4 give half 3 and rows -1 to 6, with missing ones
            // skipped on a non-cyclic wheel.
            int half = visibleItems / 2 + 1;
            int first = (int) Math.floor(position) - half;
            int last = (int) Math.ceil(position) + half;
            for (int i = first; i <= last; i++) {
                int index = cyclic ? wrap(i, count) : i;
                if (index < 0 || index >= count) {
                    continue;
                }
                // Slots count from the topmost drawn row, so a scroll by one row rebinds each slot
                // to a new item while its view is reused.
                View row = bindSlot(i - first, index, contentWidth);
                float distance = Math.abs(i - position);
                // Opacity falls linearly with distance from the middle, never below 0.25: with
                // half 3 a row 1 away is drawn at about 0.67, one 3 away at 0.25.
                float alpha = Math.max(0.25f, 1f - distance / half);
                // Row i's center lies (i - position) rows from the view's center; position 2.5
                // puts rows 2 and 3 half a row above and below it.
                float rowTop = centerY + (i - position) * itemHeight - itemHeight / 2f;
                canvas.save();
                canvas.translate(left, rowTop);
                // The layer applies the alpha to the whole row; the two restores below pop the
                // layer and then the translate, in reverse order.
                canvas.saveLayerAlpha(0, 0, contentWidth, itemHeight, (int) (alpha * 255));
                row.draw(canvas);
                canvas.restore();
                canvas.restore();
            }
        }
        // Pops the clip so the two lines bounding the middle row are drawn over the rows.
        canvas.restore();
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(left, lineTop, left + contentWidth, lineTop, linePaint);
        canvas.drawLine(left, lineBottom, left + contentWidth, lineBottom, linePaint);
    }

    /** The row view in slot, showing item index and laid out to one row's size. */
    private View bindSlot(int slot, int index, int contentWidth) {
        // Grows both lists together so slots and slotIndex always have the same size.
        while (slots.size() <= slot) {
            slots.add(null);
            slotIndex.add(Integer.MIN_VALUE);
        }
        View row = slots.get(slot);
        // Rebinds only when the slot shows another item or was marked; the adapter gets the old
        // view to reuse.
        if (row == null || slotIndex.get(slot) != index) {
            row = adapter.getItem(index, row, null);
            slots.set(slot, row);
            slotIndex.set(slot, index);
            row.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            row.layout(0, 0, contentWidth, itemHeight);
        } else if (row.getWidth() != contentWidth || row.getHeight() != itemHeight) {
            row.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            row.layout(0, 0, contentWidth, itemHeight);
        }
        return row;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touches go elsewhere while the wheel has nothing to scroll.
        if (!isEnabled() || itemsCount() == 0 || itemHeight <= 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running scroll on the spot, so the drag continues from where the wheel
                // stands.
                stopAnimation();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = event.getY();
                startPosition = position;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving down scrolls towards earlier items: with 40px rows, 80px down from
                    // position 5 gives 3.
                    setPosition(startPosition - dy / itemHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    float target = position;
                    // Velocity is in pixels per second, negative upwards: an upward 2000px/s with
                    // 40px rows moves the target 12.5 items on; slower releases just snap.
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // A fling runs on by about a quarter second's worth of its speed.
                        target -= velocity * 0.25f / itemHeight;
                    }
                    settle(target);
                } else {
                    // A press that never passed touchSlop is a tap on the row under the finger.
                    onTap(event.getY());
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles where the wheel stands, so it never rests between
                // rows.
                settle(position);
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float y) {
        performClick();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Rows from the middle to the tapped one: a tap 90px below center with 40px rows gives
        // round(2.25), two rows down.
        int offset = Math.round((y - centerY) / itemHeight);
        int index = currentItem + offset;
        int count = itemsCount();
        if (cyclic) {
            index = wrap(index, count);
        } else if (index < 0 || index >= count) {
            settle(position);
            return;
        }
        // Starts a snap to a whole row before the listeners run; a listener calling setCurrentItem
        // replaces it with its own animation.
        settle(position);
        // Iterates a copy, so a listener may add or remove listeners during the call.
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, index);
        }
    }

    /** Scrolls to the whole row nearest target. */
    private void settle(float target) {
        int count = itemsCount();
        float rounded = Math.round(target);
        if (!cyclic) {
            rounded = Math.max(0, Math.min(count - 1, rounded));
        }
        // 80ms per row to travel, kept within 200 and 1000ms: 0.3 rows take 200ms, 5 rows 400ms,
        // 12.8 rows are capped at 1000ms.
        int time = (int) Math.min(1000, Math.max(200, Math.abs(rounded - position) * 80));
        animateTo(rounded, time);
    }

    private void animateTo(float target, int time) {
        stopAnimation();
        // Already there: no animator, only the rest handling.
        if (target == position) {
            restAt(target);
            return;
        }
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(Math.max(0, time));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setPosition((Float) animation.getAnimatedValue()));
        final float end = target;
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel also calls onAnimationEnd; this flag keeps a stopped animation from
            // jumping to its old end.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    restAt(end);
                }
            }
        });
        animator.start();
    }

    private void restAt(float target) {
        // A cyclic wheel of 10 animated to -1 ends with currentItem 9 and position 9.
        setPosition(target);
        // On a cyclic wheel the position may have run past the ends: bring it back in range.
        position = currentItem;
        invalidate();
    }

    private void stopAnimation() {
        if (animator != null) {
            // Cancelling stops the update listener from moving the wheel any further.
            animator.cancel();
            animator = null;
        }
    }

    /** Moves the wheel to p (in items) and reports a change of the current item. */
    private void setPosition(float p) {
        int count = itemsCount();
        // An empty wheel stands at 0 and reports no change.
        if (count == 0) {
            position = 0;
            invalidate();
            return;
        }
        if (!cyclic) {
            p = Math.max(0, Math.min(count - 1, p));
        }
        position = p;
        // The item flips at half a row: 2.49 is item 2, 2.5 is item 3, as Math.round rounds halves
        // up.
        int rounded = Math.round(p);
        int newItem = cyclic ? wrap(rounded, count) : rounded;
        // Only a change of item is reported; a jump without animation reports one change straight
        // from the old item to the new one.
        if (newItem != currentItem) {
            int oldItem = currentItem;
            currentItem = newItem;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, oldItem, newItem);
            }
        }
        invalidate();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of index, so -1 % 10 is -1, and adding count gives 9.
        int wrapped = index % count;
        return wrapped < 0 ? wrapped + count : wrapped;
    }

    private int dp(int value) {
        // dp to pixels, cut to a whole number.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
