/*
 * Connects a CarpoolJourneyFragment to its inflated layout. The constructor finds the
 * pull-to-refresh recycler and the status layout by id in the source view and stores them in the
 * fragment's fields, and unbind clears those fields again.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class CarpoolJourneyFragment_ViewBinding implements Unbinder {
  private CarpoolJourneyFragment target;

  public CarpoolJourneyFragment_ViewBinding(CarpoolJourneyFragment target, View source) {
    this.target = target;

    target.atyCarpoolJourneyRecycler = Utils.findRequiredViewAsType(source, R.id.aty_carpool_journey_recycler, "field 'atyCarpoolJourneyRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    CarpoolJourneyFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCarpoolJourneyRecycler = null;
    target.statusLayout = null;
  }
}
