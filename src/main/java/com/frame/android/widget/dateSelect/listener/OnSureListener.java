package com.frame.android.widget.dateSelect.listener;

import java.util.Date;

/**
 * Told the picked date when the DatePickerDialog's sure button is tapped.
 */
public interface OnSureListener {

    void onSure(Date date);
}
