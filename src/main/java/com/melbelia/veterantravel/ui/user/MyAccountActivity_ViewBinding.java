/*
 * Connects MyAccountActivity's annotated fields to views in its layout, wires two clickable views
 * to its onViewClicked method, and undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view. Each lookup throws an exception naming the field or
 * method if the id is missing or the view has the wrong type. The click listeners debounce
 * repeated taps.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollListView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept so unbind can detach the click listeners from the detail and submit views.
   */
  private View viewAccountDetail;

  private View viewSubmit;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.atyMyAccountToolbar = Utils.findRequiredViewAsType(source, R.id.aty_my_account_toolbar, "field 'atyMyAccountToolbar'", Toolbar.class);
    target.atyAccountMoney = Utils.findRequiredViewAsType(source, R.id.aty_account_money, "field 'atyAccountMoney'", TextView.class);
    target.atyPayWayList = Utils.findRequiredViewAsType(source, R.id.aty_pay_way_list, "field 'atyPayWayList'", NoScrollListView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.jj_account = Utils.findRequiredViewAsType(source, R.id.jj_account, "field 'jj_account'", TextView.class);
    target.other_account = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'other_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_account_detail, "method 'onViewClicked'");
    viewAccountDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // unbind may run once only; a second call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyMyAccountToolbar = null;
    target.atyAccountMoney = null;
    target.atyPayWayList = null;
    target.statusLayout = null;
    target.jj_account = null;
    target.other_account = null;

    // Listeners are removed so these views no longer hold callbacks into the activity.
    viewAccountDetail.setOnClickListener(null);
    viewAccountDetail = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
