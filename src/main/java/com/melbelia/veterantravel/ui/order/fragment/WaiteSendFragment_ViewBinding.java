/*
 * Binds the fragment's RecyclerView field to the view with the group list id in the inflated
 * layout, and clears that field again on unbind.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class WaiteSendFragment_ViewBinding implements Unbinder {
  private WaiteSendFragment target;

  @UiThread
  public WaiteSendFragment_ViewBinding(WaiteSendFragment target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a RecyclerView, naming the field in the
    // message.
    target.recycler_gView = Utils.findRequiredViewAsType(source, R.id.recycler_groupView, "field 'recycler_gView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiteSendFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_gView = null;
  }
}
