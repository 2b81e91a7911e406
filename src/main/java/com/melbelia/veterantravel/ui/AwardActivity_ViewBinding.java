/*
 * Looks up AwardActivity's six bound views by id under a root view, checks their types, and stores
 * them in the activity's fields; unbind sets them back to null. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content must already be set when binding
 * happens. A required view that is missing or of the wrong type makes the lookup throw rather than
 * leave a null field.
 */
package com.melbelia.veterantravel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.PagerSlidingTabStripHome;

public class AwardActivity_ViewBinding implements Unbinder {
  private AwardActivity target;

  @UiThread
  public AwardActivity_ViewBinding(AwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardActivity_ViewBinding(AwardActivity target, View source) {
    this.target = target;

    target.award = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'award'", TextView.class);
    target.psTab_integral = Utils.findRequiredViewAsType(source, R.id.psTab_integral, "field 'psTab_integral'", PagerSlidingTabStripHome.class);
    target.vp_integral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'vp_integral'", ViewPager.class);
    target.tv_point_change_balance = Utils.findRequiredViewAsType(source, R.id.tv_point_change_balance, "field 'tv_point_change_balance'", TextView.class);
    target.up_lvl = Utils.findRequiredViewAsType(source, R.id.up_lvl, "field 'up_lvl'", TextView.class);
    target.ev_point_value = Utils.findRequiredViewAsType(source, R.id.ev_point_value, "field 'ev_point_value'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.award = null;
    target.psTab_integral = null;
    target.vp_integral = null;
    target.tv_point_change_balance = null;
    target.up_lvl = null;
    target.ev_point_value = null;
  }
}
