/*
 * Finds the fragment's pull-to-refresh recycler and status layout under the given root view and
 * assigns them to its fields. unbind nulls both and throws IllegalStateException if called a
 * second time. Unlike WebFaceActivity_ViewBinding, it has only the constructor taking an explicit
 * source view, which CarpoolInvoiceFragment supplies through ButterKnife.bind(this, view).
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class CarpoolInvoiceFragment_ViewBinding implements Unbinder {
  private CarpoolInvoiceFragment target;

  @UiThread
  public CarpoolInvoiceFragment_ViewBinding(CarpoolInvoiceFragment target, View source) {
    this.target = target;

    target.atyCarpoolJourneyRecycler = Utils.findRequiredViewAsType(source, R.id.aty_carpool_journey_recycler, "field 'atyCarpoolJourneyRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    CarpoolInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCarpoolJourneyRecycler = null;
    target.statusLayout = null;
  }
}
