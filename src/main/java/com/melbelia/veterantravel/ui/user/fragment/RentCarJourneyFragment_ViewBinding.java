/*
 * Fills the two view fields of RentCarJourneyFragment from its layout and clears them on unbind.
 * Each lookup fails if the id is missing or the view has another type, and unbind may run only
 * once.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class RentCarJourneyFragment_ViewBinding implements Unbinder {
  private RentCarJourneyFragment target;

  @UiThread
  public RentCarJourneyFragment_ViewBinding(RentCarJourneyFragment target, View source) {
    this.target = target;

    target.atyRentCarJourneyRecycler = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_journey_recycler, "field 'atyRentCarJourneyRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCarJourneyFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyRentCarJourneyRecycler = null;
    target.statusLayout = null;
  }
}
