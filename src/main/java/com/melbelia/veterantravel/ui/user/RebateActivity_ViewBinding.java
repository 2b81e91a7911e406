/*
 * Looks up RebateActivity's toolbar, pull-to-refresh list and status layout by id and assigns them
 * to its fields. unbind sets them to null and can succeed only once; it throws if the bindings are
 * already cleared.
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

public class RebateActivity_ViewBinding implements Unbinder {
    private RebateActivity target;

    @UiThread
    public RebateActivity_ViewBinding(RebateActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebateActivity_ViewBinding(RebateActivity target, View source) {
        this.target = target;

        target.atyInvitationToolbar = Utils.findRequiredViewAsType(source, R.id.aty_invitation_toolbar, "field 'atyInvitationToolbar'", Toolbar.class);
        target.atyRebateRecycler = Utils.findRequiredViewAsType(source, R.id.aty_rebate_recycler, "field 'atyRebateRecycler'", PullToRefreshRecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atyInvitationToolbar = null;
        target.atyRebateRecycler = null;
        target.statusLayout = null;
    }
}
