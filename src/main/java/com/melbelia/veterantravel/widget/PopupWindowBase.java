package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A focusable popup around a content view, sized to its content, that closes on a touch outside
 * or the back key. The app's popups build on it: it can open under a view found by id and dim the
 * screen behind it until it closes.
 */
public class PopupWindowBase extends PopupWindow {

    /** The activity dimmed by backgroundAlpha, restored when the popup closes. */
    private Activity dimmedActivity;

    public PopupWindowBase(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background is what lets a touch outside close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmedActivity != null) {
                    setWindowAlpha(dimmedActivity, 1f);
                    dimmedActivity = null;
                }
            }
        });
    }

    /** Opens the popup just below the view with the given id in the activity. */
    public void showLocation(Activity activity, int anchorId) {
        showAsDropDown(activity.findViewById(anchorId));
    }

    /** Sets the activity window's alpha (0.0 to 1.0) until the popup closes. */
    public void backgroundAlpha(Activity activity, float alpha) {
        dimmedActivity = activity;
        setWindowAlpha(activity, alpha);
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
