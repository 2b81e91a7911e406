/*
 * Binds RqFrendActivity's twelve view fields to views found by id and sets them all back to null
 * in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one accepts any root view. unbind may run only once, because the first call drops
 * target and a second call throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.SlideTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RqFrendActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set to null by the first unbind, and that is how a
   * repeat call is detected.
   */
  private RqFrendActivity target;

  @UiThread
  public RqFrendActivity_ViewBinding(RqFrendActivity target) {
    // Delegates with the window's decor view as the search root, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RqFrendActivity_ViewBinding(RqFrendActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. The quoted
    // field name appears in the error thrown when the view is missing.
    target.rq_rc = Utils.findRequiredViewAsType(source, R.id.rq_rc, "field 'rq_rc'", RecyclerView.class);
    target.rq_num = Utils.findRequiredViewAsType(source, R.id.rq_num, "field 'rq_num'", TextView.class);
    target.all_account = Utils.findRequiredViewAsType(source, R.id.all_account, "field 'all_account'", TextView.class);
    target.other_account = Utils.findRequiredViewAsType(source, R.id.other_account, "field 'other_account'", TextView.class);
    target.tab_jl = Utils.findRequiredViewAsType(source, R.id.tab_jl, "field 'tab_jl'", TextView.class);
    target.tab_hh = Utils.findRequiredViewAsType(source, R.id.tab_hh, "field 'tab_hh'", TextView.class);
    target.tab_gd = Utils.findRequiredViewAsType(source, R.id.tab_gd, "field 'tab_gd'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.vip_integral = Utils.findRequiredViewAsType(source, R.id.vip_integral, "field 'vip_integral'", TextView.class);
    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", SlideTabView.class);
    target.lv_name = Utils.findRequiredViewAsType(source, R.id.lv_name, "field 'lv_name'", TextView.class);
    // refresh_rq is bound like the rest; the activity's refresh and load-more listeners are
    // attached to it in initView.
    target.refresh_rq = Utils.findRequiredViewAsType(source, R.id.refresh_rq, "field 'refresh_rq'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RqFrendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views.
    target.rq_rc = null;
    target.rq_num = null;
    target.all_account = null;
    target.other_account = null;
    target.tab_jl = null;
    target.tab_hh = null;
    target.tab_gd = null;
    target.nodata = null;
    target.vip_integral = null;
    target.hscroll = null;
    target.lv_name = null;
    target.refresh_rq = null;
  }
}
