/*
 * Butter Knife binding for the membership page. It assigns the pager, grid, dot container and two
 * text views from the root view, and unbind nulls them once; a repeated unbind throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class VipPageActivity_ViewBinding implements Unbinder {
  private VipPageActivity target;

  @UiThread
  public VipPageActivity_ViewBinding(VipPageActivity target) {
    // Falls back to the window decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPageActivity_ViewBinding(VipPageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.vip_rc = Utils.findRequiredViewAsType(source, R.id.vip_rc, "field 'vip_rc'", GridView.class);
    // The dot container's layout id is viewGroup, which differs from the field name dotcontaint.
    target.dotcontaint = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'dotcontaint'", LinearLayout.class);
    target.check_rm = Utils.findRequiredViewAsType(source, R.id.check_rm, "field 'check_rm'", TextView.class);
    target.level_rm = Utils.findRequiredViewAsType(source, R.id.level_rm, "field 'level_rm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPageActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.vip_rc = null;
    target.dotcontaint = null;
    target.check_rm = null;
    target.level_rm = null;
  }
}
