/*
 * Builds a date picker from a Builder and keeps every wheel's current item as the picked value:
 * years as offsets from firstYear, months and days zero-based, hours and minutes as they are. The
 * day wheel's adapter computes its count from the year and month wheels on every call, and
 * changing listeners on those two wheels refresh it, so the day rows always fit the month shown.
 * Done turns the five indexes back into a Calendar and hands its Date on.
 */
package com.frame.android.widget.dateSelect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.frame.android.R;
import com.frame.android.widget.citySelect.wheel.OnWheelChangedListener;
import com.frame.android.widget.citySelect.wheel.WheelView;
import com.frame.android.widget.citySelect.wheel.adapter.AbstractWheelTextAdapter;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom dialog that picks a date on wheels: year, month and day, plus hour and minute for
 * DateType.TYPE_YMDHM. It opens at the current time; the years run from yearLimit years before
 * the current year to yearLimit years after it. The sure button hands the picked date (seconds
 * zero) to the OnSureListener; cancel, back or a tap outside call the cancel listener.
 */
public class DatePickerDialog extends Dialog {

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Used when setYearLimit is not called: 10 years on each side, 21 years in all.
     */
    private static final int DEFAULT_YEAR_LIMIT = 10;

    /** Sets the dialog up step by step; show() builds and shows it. */
    public static class Builder {
        private final Context context;
        private String title;
        private int yearLimit = DEFAULT_YEAR_LIMIT;
        private DateType type = DateType.TYPE_YMD;
        private DialogInterface.OnCancelListener cancelListener;
        private OnSureListener sureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** How many years before and after the current one the year wheel offers. */
        public Builder setYearLimit(int yearLimit) {
            // A negative limit becomes 0, leaving only the current year.
            this.yearLimit = Math.max(0, yearLimit);
            return this;
        }

        public Builder setType(DateType type) {
            // Only TYPE_YMDHM shows the time wheels; any other value, null included, gives the
            // date-only layout.
            this.type = type;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSureListener(OnSureListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        public DatePickerDialog show() {
            // The constructor is private, so show() is the one way to build the dialog.
            DatePickerDialog dialog = new DatePickerDialog(this);
            dialog.show();
            return dialog;
        }
    }

    /**
     * Year item i stands for firstYear + i.
     */
    private final int firstYear;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;

    private DatePickerDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimBottom);
        }
        // cancel() reaches this listener; Done calls dismiss(), which does not.
        setOnCancelListener(builder.cancelListener);
        ((TextView) findViewById(R.id.date_title)).setText(builder.title);

        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR) - builder.yearLimit;
        // A limit of 10 gives 21 years with the current year at item 10.
        int yearCount = builder.yearLimit * 2 + 1;

        Context context = builder.context;
        yearWheel = setUpWheel(R.id.date_year, new NumberAdapter(context, yearCount, firstYear, "%d年"));
        // Items 0 to 11 match Calendar.MONTH and are shown as 01 to 12.
        monthWheel = setUpWheel(R.id.date_month, new NumberAdapter(context, 12, 1, "%02d月"));
        // The year and month wheels must exist first: setViewAdapter already asks daysInMonth for
        // the count, which reads both wheels, then still on item 0, a January.
        dayWheel = setUpWheel(R.id.date_day, new AbstractWheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return daysInMonth();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return String.format(Locale.CHINA, "%02d日", index + 1);
            }
        });
        // Hours 0 to 23 and minutes 0 to 59, each shown as itself.
        hourWheel = setUpWheel(R.id.date_hour, new NumberAdapter(context, 24, 0, "%02d时"));
        minuteWheel = setUpWheel(R.id.date_minute, new NumberAdapter(context, 60, 0, "%02d分"));

        boolean withTime = builder.type == DateType.TYPE_YMDHM;
        hourWheel.setVisibility(withTime ? View.VISIBLE : View.GONE);
        // Hidden wheels are still set up and positioned; Done ignores them unless withTime.
        minuteWheel.setVisibility(withTime ? View.VISIBLE : View.GONE);

        yearWheel.setCurrentItem(now.get(Calendar.YEAR) - firstYear, false);
        monthWheel.setCurrentItem(now.get(Calendar.MONTH), false);
        // Year and month moved before any listener was attached, so the day rows are refreshed by
        // hand before the day is set.
        dayWheel.invalidateWheel(false);
        // Day items are zero-based: day 1 is item 0.
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1, false);
        hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY), false);
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE), false);

        // A new year or month may have fewer days: the day wheel then stops at its last day.
        OnWheelChangedListener monthChanged = (wheel, oldValue, newValue) -> dayWheel.invalidateWheel(false);
        yearWheel.addChangingListener(monthChanged);
        monthWheel.addChangingListener(monthChanged);

        // cancel() rather than dismiss(), so the cancel listener is told.
        findViewById(R.id.cancel).setOnClickListener(v -> cancel());
        findViewById(R.id.done).setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes every field, so milliseconds do not carry over from now and set()
            // fills all the rest.
            picked.clear();
            // Year item 10 with a limit of 10, month item 1 and day item 27 give the 28th of
            // February of the current year.
            picked.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(),
                    dayWheel.getCurrentItem() + 1,
                    withTime ? hourWheel.getCurrentItem() : 0, withTime ? minuteWheel.getCurrentItem() : 0, 0);
            // The dialog is dismissed before the listener gets the date.
            dismiss();
            if (builder.sureListener != null) {
                builder.sureListener.onSure(picked.getTime());
            }
        });
    }

    /**
     * The wheels keep WheelView's default of not cyclic, so the hour wheel stops at 23 rather than
     * running on to 0.
     */
    private WheelView setUpWheel(int id, AbstractWheelTextAdapter adapter) {
        WheelView wheel = (WheelView) findViewById(id);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(VISIBLE_ITEMS);
        wheel.addClickingListener((clicked, itemIndex) -> {
            if (itemIndex != clicked.getCurrentItem()) {
                clicked.setCurrentItem(itemIndex, true);
            }
        });
        return wheel;
    }

    /** Days in the month the year and month wheels stand on. */
    private int daysInMonth() {
        // Day 1 exists in every month, so the calendar stays in the month whose maximum is read:
        // month item 1 gives 29 in a leap year and 28 otherwise.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Rows of consecutive numbers from first, each shown with format. */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int count;
        private final int first;
        private final String format;

        NumberAdapter(Context context, int count, int first, String format) {
            super(context, R.layout.wheel_text);
            this.count = count;
            this.first = first;
            this.format = format;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The item is first + index: with first 1 and %02d, index 0 shows 01.
            return String.format(Locale.CHINA, format, first + index);
        }
    }
}
