/*
 * Binds the toolbar, the pull-to-refresh driver list and the status layout of
 * WaitDriverReceiveOrderActivity by id, and nulls them on unbind; no click listeners are set here
 * because the activity wires its own in initListener.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class WaitDriverReceiveOrderActivity_ViewBinding implements Unbinder {
  private WaitDriverReceiveOrderActivity target;

  @UiThread
  public WaitDriverReceiveOrderActivity_ViewBinding(WaitDriverReceiveOrderActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDriverReceiveOrderActivity_ViewBinding(WaitDriverReceiveOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type.
    target.atyToolbar = Utils.findRequiredViewAsType(source, R.id.aty_toolbar, "field 'atyToolbar'", Toolbar.class);
    target.atyDriverRecycler = Utils.findRequiredViewAsType(source, R.id.aty_driver_recycler, "field 'atyDriverRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    WaitDriverReceiveOrderActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyToolbar = null;
    target.atyDriverRecycler = null;
    target.statusLayout = null;
  }
}
