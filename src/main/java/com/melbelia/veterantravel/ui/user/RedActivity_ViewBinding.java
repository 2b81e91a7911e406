/*
 * Fills RedActivity's three view fields from views found by id and clears them again in unbind,
 * which may run only once.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class RedActivity_ViewBinding implements Unbinder {
  private RedActivity target;

  @UiThread
  public RedActivity_ViewBinding(RedActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedActivity_ViewBinding(RedActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. It throws an error naming
    // the quoted field if the view is missing.
    target.myred_rc = Utils.findRequiredViewAsType(source, R.id.myred_rc, "field 'myred_rc'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.red_money = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'red_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myred_rc = null;
    target.statusLayout = null;
    target.red_money = null;
  }
}
