/*
 * Connects CharteredCarActivity to its layout by finding the two list views by id under a root
 * view and storing them on the activity; unbind clears them again.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;

public class CharteredCarActivity_ViewBinding implements Unbinder {
  private CharteredCarActivity target;

  public CharteredCarActivity_ViewBinding(CharteredCarActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CharteredCarActivity_ViewBinding(CharteredCarActivity target, View source) {
    this.target = target;

    // The typed lookup fails at bind time if the id is missing from the layout or the view is of
    // another class.
    target.atySelectCarTypeRecycler = Utils.findRequiredViewAsType(source, R.id.aty_select_car_type_recycler, "field 'atySelectCarTypeRecycler'", RecyclerView.class);
    target.atyCharterCarRecycler = Utils.findRequiredViewAsType(source, R.id.aty_charter_car_recycler, "field 'atyCharterCarRecycler'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CharteredCarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atySelectCarTypeRecycler = null;
    target.atyCharterCarRecycler = null;
  }
}
