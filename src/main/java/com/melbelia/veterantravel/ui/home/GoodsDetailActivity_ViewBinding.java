/*
 * Binds GoodsDetailActivity's RecyclerView and submit TextView by id from the given view, which
 * defaults to the window's decor view. Each required lookup carries the field's name for its error
 * message. unbind sets both fields and the stored target to null; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.recycler_groupView = Utils.findRequiredViewAsType(source, R.id.recycler_groupView, "field 'recycler_groupView'", RecyclerView.class);
    target.commit_integral = Utils.findRequiredViewAsType(source, R.id.commit_integral, "field 'commit_integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_groupView = null;
    target.commit_integral = null;
  }
}
