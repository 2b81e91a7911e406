/*
 * Binds the payment screen's toolbar, amount, type, order number, method list and pay button
 * fields from the inflated views, and wires the pay button to onClick. unbind nulls those fields
 * and removes the click listener, and it can run only once.
 */
package com.melbelia.veterantravel.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollListView;
import com.frame.android.widget.Toolbar;

public class ExcessPayActivity_ViewBinding implements Unbinder {
  private ExcessPayActivity target;

  private View atyPayView;

  @UiThread
  public ExcessPayActivity_ViewBinding(ExcessPayActivity target) {
    // When binding an activity, every id is looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcessPayActivity_ViewBinding(final ExcessPayActivity target, View source) {
    this.target = target;

    View view;
    target.atyPayToolbar = Utils.findRequiredViewAsType(source, R.id.aty_pay_toolbar, "field 'atyPayToolbar'", Toolbar.class);
    target.atyPayPrice = Utils.findRequiredViewAsType(source, R.id.aty_pay_price, "field 'atyPayPrice'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtSn = Utils.findRequiredViewAsType(source, R.id.txt_sn, "field 'txtSn'", TextView.class);
    target.atyPayWayList = Utils.findRequiredViewAsType(source, R.id.aty_pay_way_list, "field 'atyPayWayList'", NoScrollListView.class);
    // The pay button is found once, cast into its field, and kept in atyPayView so that unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.aty_pay, "field 'atyPay' and method 'onClick'");
    target.atyPay = Utils.castView(view, R.id.aty_pay, "field 'atyPay'", TextView.class);
    atyPayView = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive in quick succession, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcessPayActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyPayToolbar = null;
    target.atyPayPrice = null;
    target.txtType = null;
    target.txtSn = null;
    target.atyPayWayList = null;
    target.atyPay = null;

    // Removing the listener drops the button's reference to the listener, which in turn holds the
    // activity.
    atyPayView.setOnClickListener(null);
    atyPayView = null;
  }
}
