/*
 * Binds the amount label and the pay and refund buttons of CashPledgeActivity. Clicks on both
 * buttons go to its onViewClicked, which branches on the view id. unbind clears the three fields
 * and removes both click listeners.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class CashPledgeActivity_ViewBinding implements Unbinder {
    private CashPledgeActivity target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View atyPayCashPledgeView;
    private View atyReturnCashPledgeView;

    public CashPledgeActivity_ViewBinding(CashPledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashPledgeActivity_ViewBinding(final CashPledgeActivity target, View source) {
        this.target = target;

        target.atyCashPledgeMoney = Utils.findRequiredViewAsType(source, R.id.aty_cash_pledge_money, "field 'atyCashPledgeMoney'", TextView.class);
        View view;
        // findRequiredView and then castView keep the untyped view for the listener, while the
        // field gets the TextView.
        view = Utils.findRequiredView(source, R.id.aty_pay_cash_pledge, "field 'atyPayCashPledge' and method 'onViewClicked'");
        target.atyPayCashPledge = Utils.castView(view, R.id.aty_pay_cash_pledge, "field 'atyPayCashPledge'", TextView.class);
        atyPayCashPledgeView = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread has
        // run its next queued task, so a fast double tap opens only one sheet or dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.aty_return_cash_pledge, "field 'atyReturnCashPledge' and method 'onViewClicked'");
        target.atyReturnCashPledge = Utils.castView(view, R.id.aty_return_cash_pledge, "field 'atyReturnCashPledge'", TextView.class);
        atyReturnCashPledgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CashPledgeActivity target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyCashPledgeMoney = null;
        target.atyPayCashPledge = null;
        target.atyReturnCashPledge = null;

        atyPayCashPledgeView.setOnClickListener(null);
        atyPayCashPledgeView = null;
        atyReturnCashPledgeView.setOnClickListener(null);
        atyReturnCashPledgeView = null;
    }
}
