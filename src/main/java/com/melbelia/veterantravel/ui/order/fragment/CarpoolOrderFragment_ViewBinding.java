/*
 * Binds the order list's recycler and status layout by id from the fragment's view and clears both
 * on unbind. There is only a two-argument constructor because a fragment has no window to search,
 * so the caller must pass the inflated view.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class CarpoolOrderFragment_ViewBinding implements Unbinder {
  private CarpoolOrderFragment target;

  public CarpoolOrderFragment_ViewBinding(CarpoolOrderFragment target, View source) {
    this.target = target;

    target.atyCarpoolOrderRecycler = Utils.findRequiredViewAsType(source, R.id.aty_carpool_order_recycler, "field 'atyCarpoolOrderRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    CarpoolOrderFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCarpoolOrderRecycler = null;
    target.statusLayout = null;
  }
}
