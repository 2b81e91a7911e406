/*
 * Binds the goods order screen's toolbar, tab layout and pager by id and clears the three fields
 * on unbind. The one-argument constructor searches the activity's decor view, so the views must be
 * in the inflated content. Each lookup throws if its id is missing or the view has a different
 * type.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollViewPager;
import com.frame.android.widget.Toolbar;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  private GoodsOrderActivity target;

  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    // Uses the decor view as the search root because the activity passes no content view itself.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target, View source) {
    this.target = target;

    target.atyOrderToolbar = Utils.findRequiredViewAsType(source, R.id.aty_order_toolbar, "field 'atyOrderToolbar'", Toolbar.class);
    target.atyOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_order_tab_layout, "field 'atyOrderTabLayout'", XTabLayout.class);
    target.atyOrderViewPager = Utils.findRequiredViewAsType(source, R.id.aty_order_view_pager, "field 'atyOrderViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsOrderActivity target = this.target;
    // The guard makes a repeated unbind throw, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyOrderToolbar = null;
    target.atyOrderTabLayout = null;
    target.atyOrderViewPager = null;
  }
}
