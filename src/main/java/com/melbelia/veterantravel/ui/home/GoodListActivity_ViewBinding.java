/*
 * Binds and releases GoodListActivity's one view field. The constructor looks up the RecyclerView
 * by id in the source view, which defaults to the window's decor view, and assigns it. unbind
 * clears the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    target.recycler_gView = Utils.findRequiredViewAsType(source, R.id.recycler_groupView, "field 'recycler_gView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_gView = null;
  }
}
