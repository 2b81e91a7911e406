/*
 * Fills PayMoneyActivity's toolbar, price and pay-way list fields from the layout and routes
 * clicks on the aty_pay view to its onClick through a debouncing listener. unbind clears the
 * fields and the listener, and can run only once.
 */
package com.melbelia.veterantravel.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollListView;
import com.frame.android.widget.Toolbar;

public class PayMoneyActivity_ViewBinding implements Unbinder {
    private PayMoneyActivity target;

    private View atyPayView;

    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        // Uses the window's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails if the id is missing or the view has the
        // wrong type, so layout changes must keep these ids.
        target.atyPayToolbar = Utils.findRequiredViewAsType(source, R.id.aty_pay_toolbar, "field 'atyPayToolbar'", Toolbar.class);
        target.atyPayPrice = Utils.findRequiredViewAsType(source, R.id.aty_pay_price, "field 'atyPayPrice'", TextView.class);
        target.atyPayWayList = Utils.findRequiredViewAsType(source, R.id.aty_pay_way_list, "field 'atyPayWayList'", NoScrollListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.aty_pay, "method 'onClick'");
        // The view is kept so that unbind can remove its listener.
        atyPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PayMoneyActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyPayToolbar = null;
        target.atyPayPrice = null;
        target.atyPayWayList = null;

        atyPayView.setOnClickListener(null);
        atyPayView = null;
    }
}
