/*
 * Binds GuideActivity's pager and entry button by id under a root view, and routes button clicks
 * to the activity's onClick through a debouncing listener that filters rapid repeated clicks. The
 * button is also kept in atyUserLoginView, so unbind can detach the listener as well as null the
 * activity's fields. A second unbind throws, because the target is cleared on the first call.
 */
package com.melbelia.veterantravel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View atyUserLoginView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.aty_user_login, "field 'atyUserLogin' and method 'onClick'");
    target.atyUserLogin = Utils.castView(view, R.id.aty_user_login, "field 'atyUserLogin'", TextView.class);
    atyUserLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.atyUserLogin = null;

    // Detaching the listener drops its reference to the activity, which the listener holds through
    // the final target.
    atyUserLoginView.setOnClickListener(null);
    atyUserLoginView = null;
  }
}
