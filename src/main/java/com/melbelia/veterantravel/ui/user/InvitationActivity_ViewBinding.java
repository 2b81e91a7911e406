/*
 * Connects InvitationActivity's toolbar, pull-to-refresh list and status layout fields to their
 * views by id, and clears those fields on unbind. The one-argument constructor searches the
 * activity's whole window. unbind may run only once, because a second call finds the target
 * already null and throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.atyInvitationToolbar = Utils.findRequiredViewAsType(source, R.id.aty_invitation_toolbar, "field 'atyInvitationToolbar'", Toolbar.class);
    target.atyInvitationRecycler = Utils.findRequiredViewAsType(source, R.id.aty_invitation_recycler, "field 'atyInvitationRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first is what makes a repeated unbind detectable by the check
    // above.
    this.target = null;

    target.atyInvitationToolbar = null;
    target.atyInvitationRecycler = null;
    target.statusLayout = null;
  }
}
