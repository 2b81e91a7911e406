package com.frame.android.widget.citySelect.wheel;

/**
 * Told each time a WheelView's current item changes, also step by step while it scrolls.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
