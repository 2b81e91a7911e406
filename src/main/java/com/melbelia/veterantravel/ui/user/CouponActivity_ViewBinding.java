/*
 * Connects CouponActivity's three bound view fields to their views by id and clears them again on
 * unbind. The one-argument constructor passes the window's decor view as the root to search.
 * findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.atyCouponTitleGrid = Utils.findRequiredViewAsType(source, R.id.aty_coupon_title_grid, "field 'atyCouponTitleGrid'", NoScrollGridView.class);
    target.atyCouponRecycler = Utils.findRequiredViewAsType(source, R.id.aty_coupon_recycler, "field 'atyCouponRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Nulling target after the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCouponTitleGrid = null;
    target.atyCouponRecycler = null;
    target.statusLayout = null;
  }
}
