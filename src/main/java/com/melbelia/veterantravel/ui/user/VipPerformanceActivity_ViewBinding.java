/*
 * Binds VipPerformanceActivity's five view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. unbind may run only once, and afterwards all five fields are null.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.PagerSlidingTabStripHome;

public class VipPerformanceActivity_ViewBinding implements Unbinder {
  private VipPerformanceActivity target;

  public VipPerformanceActivity_ViewBinding(VipPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipPerformanceActivity_ViewBinding(VipPerformanceActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time instead of as a later null field.
    target.lvl_name = Utils.findRequiredViewAsType(source, R.id.lvl_name, "field 'lvl_name'", TextView.class);
    target.performance_account = Utils.findRequiredViewAsType(source, R.id.performance_account, "field 'performance_account'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.psTab_performance = Utils.findRequiredViewAsType(source, R.id.psTab_performance, "field 'psTab_performance'", PagerSlidingTabStripHome.class);
    target.vp_performance = Utils.findRequiredViewAsType(source, R.id.vp_performance, "field 'vp_performance'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VipPerformanceActivity target = this.target;
    // A second unbind throws instead of passing silently, and target is cleared before the fields
    // so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvl_name = null;
    target.performance_account = null;
    target.rank = null;
    target.psTab_performance = null;
    target.vp_performance = null;
  }
}
