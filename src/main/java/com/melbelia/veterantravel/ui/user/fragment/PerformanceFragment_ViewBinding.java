/*
 * Connects a PerformanceFragment to its layout. The constructor finds the ranking RecyclerView and
 * the nodata TextView by id and assigns them to the fragment, and unbind clears both fields.
 */
package com.melbelia.veterantravel.ui.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class PerformanceFragment_ViewBinding implements Unbinder {
  private PerformanceFragment target;

  public PerformanceFragment_ViewBinding(PerformanceFragment target, View source) {
    this.target = target;

    target.performance_rc = Utils.findRequiredViewAsType(source, R.id.performance_rc, "field 'performance_rc'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformanceFragment target = this.target;
    // A repeated unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performance_rc = null;
    target.nodata = null;
  }
}
