/*
 * Fills OrderActivity's toolbar, tab layout and pager fields from the layout, throwing if an id is
 * missing or has the wrong type, and clears them again in unbind.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollViewPager;
import com.frame.android.widget.Toolbar;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.atyOrderToolbar = Utils.findRequiredViewAsType(source, R.id.aty_order_toolbar, "field 'atyOrderToolbar'", Toolbar.class);
    target.atyOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_order_tab_layout, "field 'atyOrderTabLayout'", XTabLayout.class);
    target.atyOrderViewPager = Utils.findRequiredViewAsType(source, R.id.aty_order_view_pager, "field 'atyOrderViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyOrderToolbar = null;
    target.atyOrderTabLayout = null;
    target.atyOrderViewPager = null;
  }
}
