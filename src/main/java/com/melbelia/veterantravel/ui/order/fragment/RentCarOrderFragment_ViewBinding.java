/*
 * Binds RentCarOrderFragment's recycler and status layout to views under the root that
 * ButterKnife.bind passes in from onCreateView, and sets both fields back to null on unbind.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class RentCarOrderFragment_ViewBinding implements Unbinder {
  private RentCarOrderFragment target;

  public RentCarOrderFragment_ViewBinding(RentCarOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // type.
    target.atyRentCarOrderRecycler = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_order_recycler, "field 'atyRentCarOrderRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    RentCarOrderFragment target = this.target;
    // Unbind can succeed only once, because target is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyRentCarOrderRecycler = null;
    target.statusLayout = null;
  }
}
