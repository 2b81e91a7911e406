/*
 * Connects GoodsHomeActivity's recycler_gView to the view with id recycler_groupView and clears
 * that field again on unbind.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class GoodsHomeActivity_ViewBinding implements Unbinder {
  private GoodsHomeActivity target;

  @UiThread
  public GoodsHomeActivity_ViewBinding(GoodsHomeActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsHomeActivity_ViewBinding(GoodsHomeActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.recycler_gView = Utils.findRequiredViewAsType(source, R.id.recycler_groupView, "field 'recycler_gView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHomeActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_gView = null;
  }
}
