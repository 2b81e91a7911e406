/*
 * Connects PaySuccessActivity's toolbar and order-link fields to the layout. It sends clicks on
 * the aty_look_order and aty_go_back views to the activity's onClick, passing the clicked view so
 * onClick can switch on its id. unbind clears both fields and both listeners, and throws if it is
 * called a second time.
 */
package com.melbelia.veterantravel.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View aty_look_order;
    private View aty_go_back;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        target.atyPayToolbar = Utils.findRequiredViewAsType(source, R.id.aty_pay_toolbar, "field 'atyPayToolbar'", Toolbar.class);
        View view;
        // One view serves both as the aty_look_order field and as a click target, so it is found
        // once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.aty_look_order, "field 'aty_look_order' and method 'onClick'");
        target.aty_look_order = Utils.castView(view, R.id.aty_look_order, "field 'aty_look_order'", TextView.class);
        aty_look_order = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // aty_go_back has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.aty_go_back, "method 'onClick'");
        aty_go_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyPayToolbar = null;
        target.aty_look_order = null;

        // The listeners are removed through the views kept here, because the activity's fields
        // were already cleared above.
        aty_look_order.setOnClickListener(null);
        aty_look_order = null;
        aty_go_back.setOnClickListener(null);
        aty_go_back = null;
    }
}
