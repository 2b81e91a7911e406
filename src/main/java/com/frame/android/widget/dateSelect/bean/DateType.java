package com.frame.android.widget.dateSelect.bean;

/**
 * Which parts of a date the DatePickerDialog lets the user pick.
 */
public enum DateType {
    /** Year, month and day; the picked date is at 00:00. */
    TYPE_YMD,
    /** Year, month, day, hour and minute. */
    TYPE_YMDHM
}
