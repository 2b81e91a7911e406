/*
 * Looks up MyAccountDetailActivity's five bound views by id under a root view and assigns them to
 * its fields; unbind clears them again. The one-argument constructor searches from the window's
 * decor view. No click listeners are set here; the activity wires its tab clicks itself in
 * initView.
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
import com.frame.android.widget.Toolbar;

public class MyAccountDetailActivity_ViewBinding implements Unbinder {
  private MyAccountDetailActivity target;

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, with the
    // quoted field name in the message.
    target.atyMyAccountDetailToolbar = Utils.findRequiredViewAsType(source, R.id.aty_my_account_detail_toolbar, "field 'atyMyAccountDetailToolbar'", Toolbar.class);
    target.atyAccountDetailRecycler = Utils.findRequiredViewAsType(source, R.id.aty_account_detail_recycler, "field 'atyAccountDetailRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.award_tp = Utils.findRequiredViewAsType(source, R.id.award_tp, "field 'award_tp'", TextView.class);
    target.other_tp = Utils.findRequiredViewAsType(source, R.id.other_tp, "field 'other_tp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountDetailActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyMyAccountDetailToolbar = null;
    target.atyAccountDetailRecycler = null;
    target.statusLayout = null;
    target.award_tp = null;
    target.other_tp = null;
  }
}
