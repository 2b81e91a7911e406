/*
 * A dialog in the MyAlertDialog style that shows a caller-supplied content view. The constructor
 * only stores the view and two flags. onCreate applies them, centers the window and stretches it
 * to the full screen width, with the height wrapping the content.
 */
package com.melbelia.veterantravel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melbelia.veterantravel.R;

public class DialogFactory extends Dialog {
    private Context context;
    private View view;
    private boolean iscancelable;
    private boolean isBackCancelable;

    public DialogFactory(Context context, View view, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable=isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // iscancelable sets whether the dialog can be cancelled. The flag named isBackCancelable
        // is what governs cancelling by a touch outside the window.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // The width and height are changed on the window attributes, which take effect only when
        // passed back through setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
