/*
 * Connects a MyPointFragment to its layout. The constructor looks up the RecyclerView, the nodata
 * TextView and the SmartRefreshLayout by id in the source view and assigns them to the fragment's
 * fields, and unbind sets those fields back to null.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPointFragment_ViewBinding implements Unbinder {
  private MyPointFragment target;

  public MyPointFragment_ViewBinding(MyPointFragment target, View source) {
    this.target = target;

    target.rv_points = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rv_points'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.refresh_points = Utils.findRequiredViewAsType(source, R.id.refresh_points, "field 'refresh_points'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPointFragment target = this.target;
    // Unbinding twice fails here, since the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_points = null;
    target.nodata = null;
    target.refresh_points = null;
  }
}
