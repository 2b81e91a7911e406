package com.frame.android.widget.citySelect.wheel;

/**
 * Told when a row of a WheelView is tapped, with that row's item index.
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
