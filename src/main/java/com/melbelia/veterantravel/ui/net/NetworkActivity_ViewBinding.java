/*
 * Looks up the toolbar, the district list and the outlet recycler in the given root view and
 * stores them in NetworkActivity's fields, where initView and initListener then use them. unbind
 * clears those fields and may run only once.
 */
package com.melbelia.veterantravel.ui.net;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // Searches from the decor view, so the layout must be set before this runs; a missing id makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public NetworkActivity_ViewBinding(NetworkActivity target, View source) {
    this.target = target;

    target.atyNetworkToolbar = Utils.findRequiredViewAsType(source, R.id.aty_network_toolbar, "field 'atyNetworkToolbar'", Toolbar.class);
    target.atyDistrictList = Utils.findRequiredViewAsType(source, R.id.aty_district_list, "field 'atyDistrictList'", ListView.class);
    target.atyNetworkRecycler = Utils.findRequiredViewAsType(source, R.id.aty_network_recycler, "field 'atyNetworkRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyNetworkToolbar = null;
    target.atyDistrictList = null;
    target.atyNetworkRecycler = null;
  }
}
