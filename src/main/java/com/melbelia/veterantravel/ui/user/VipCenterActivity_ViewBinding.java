/*
 * Butter Knife binding for the menu screen. It fills the four annotated TextView fields from the
 * given root view, and unbind nulls them once; a repeated unbind throws. The two entries the
 * activity finds by id are not handled here.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Uses the window decor view as the search root when the caller gives none.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target, View source) {
    this.target = target;

    target.aty_invitation = Utils.findRequiredViewAsType(source, R.id.aty_invitation, "field 'aty_invitation'", TextView.class);
    target.vip_center = Utils.findRequiredViewAsType(source, R.id.vip_center, "field 'vip_center'", TextView.class);
    target.vip_award = Utils.findRequiredViewAsType(source, R.id.vip_award, "field 'vip_award'", TextView.class);
    target.vip_performance = Utils.findRequiredViewAsType(source, R.id.vip_performance, "field 'vip_performance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aty_invitation = null;
    target.vip_center = null;
    target.vip_award = null;
    target.vip_performance = null;
  }
}
