/*
 * Binds the fragment's recycler and status layout fields to views found under the given root, and
 * sets them back to null on unbind. ButterKnife.bind(this, view) in the fragment reaches this
 * two-argument constructor.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class MyShareCarOrderFragment_ViewBinding implements Unbinder {
  private MyShareCarOrderFragment target;

  public MyShareCarOrderFragment_ViewBinding(MyShareCarOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // type.
    target.atyMyShareCarOrderRecycler = Utils.findRequiredViewAsType(source, R.id.aty_my_share_car_order_recycler, "field 'atyMyShareCarOrderRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    MyShareCarOrderFragment target = this.target;
    // Unbind can succeed only once, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyMyShareCarOrderRecycler = null;
    target.statusLayout = null;
  }
}
