/*
 * Assigns MyPointActivity's tab strip, pager, point text and help icon from the views under a
 * root, searching the window's decor view when no root is given, and clears them in unbind. The
 * activity sets the help icon's click listener itself; none is set here.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.PagerSlidingTabStripHome;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view is
    // of another type.
    target.psTab_integral = Utils.findRequiredViewAsType(source, R.id.psTab_integral, "field 'psTab_integral'", PagerSlidingTabStripHome.class);
    target.vp_integral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'vp_integral'", ViewPager.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'point'", TextView.class);
    target.iv_integral_question = Utils.findRequiredViewAsType(source, R.id.iv_integral_question, "field 'iv_integral_question'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // Only one unbind is allowed; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psTab_integral = null;
    target.vp_integral = null;
    target.point = null;
    target.iv_integral_question = null;
  }
}
