/*
 * Inflates the price layout into a full-width PopupWindowBase and wires its two rows to the
 * listener: the high-to-low row calls heightToLowListener and the other calls lowToHeightListener.
 * The listener is read at tap time, so it may be set before or after showing, and with none set a
 * tap does nothing. Neither handler dismisses, so the popup stays open unless the listener closes
 * it.
 */
package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.veterantravel.R;

/**
 * Full-width drop-down offering the two price orders, high to low and low to high.
 */
public class PricePopupWindow extends PopupWindowBase {

    /** Told which price order the user picked. */
    public interface CallBackListener {
        void heightToLowListener();

        void lowToHeightListener();
    }

    private CallBackListener callBackListener;

    public PricePopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_price, null));
        // Replaces the base's content-sized width so the popup spans the full width available.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        View content = getContentView();
        content.findViewById(R.id.popup_price_high_to_low).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.heightToLowListener();
                }
            }
        });
        content.findViewById(R.id.popup_price_low_to_high).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.lowToHeightListener();
                }
            }
        });
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
