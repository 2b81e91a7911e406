/*
 * Looks up HomeFragment's views in a given root, assigns them to the fragment's fields and sends
 * clicks on three views to HomeFragment.onClick; unbind undoes all of this. A required lookup
 * fails when its id is missing and, for typed lookups, when the view has another class. The three
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners.
 * One of them is iv_self_driving, which has no field on the fragment.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.CustomTopBar;
import com.melbelia.veterantravel.widget.banner.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These three fields exist only so unbind can remove the click listeners it set.
   */
  private View atyNetworkListView;
  private View atySelectNetworkCenterView;
  private View selfDrivingView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.atyHomeCustomTopBar = Utils.findRequiredViewAsType(source, R.id.aty_home_customTopBar, "field 'atyHomeCustomTopBar'", CustomTopBar.class);
    target.atyHomeFunctionGrid = Utils.findRequiredViewAsType(source, R.id.aty_home_function_grid, "field 'atyHomeFunctionGrid'", GridView.class);
    target.atyHomeBanner = Utils.findRequiredViewAsType(source, R.id.aty_home_banner, "field 'atyHomeBanner'", BannerView.class);
    target.atyMapView = Utils.findRequiredViewAsType(source, R.id.aty_map_view, "field 'atyMapView'", MapView.class);
    target.atyMapFunctionGrid = Utils.findRequiredViewAsType(source, R.id.aty_map_function_grid, "field 'atyMapFunctionGrid'", GridView.class);
    // A single lookup serves both the field and the listener. The description names both, so an
    // error message shows every use of the id.
    view = Utils.findRequiredView(source, R.id.aty_network_list, "field 'atyNetworkList' and method 'onClick'");
    target.atyNetworkList = Utils.castView(view, R.id.aty_network_list, "field 'atyNetworkList'", TextView.class);
    atyNetworkListView = view;
    // DebouncingOnClickListener drops a second tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the tapped view. That view is the only
        // thing telling which of them was pressed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_select_network_center, "field 'atySelectNetworkCenter' and method 'onClick'");
    target.atySelectNetworkCenter = Utils.castView(view, R.id.aty_select_network_center, "field 'atySelectNetworkCenter'", TextView.class);
    atySelectNetworkCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExpectLayout = Utils.findRequiredViewAsType(source, R.id.ll_expect_layout, "field 'llExpectLayout'", RelativeLayout.class);
    // iv_self_driving only gets a click listener; no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_self_driving, "method 'onClick'");
    selfDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled right after, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyHomeCustomTopBar = null;
    target.atyHomeFunctionGrid = null;
    target.atyHomeBanner = null;
    target.atyMapView = null;
    target.atyMapFunctionGrid = null;
    target.atyNetworkList = null;
    target.atySelectNetworkCenter = null;
    target.llExpectLayout = null;

    // Removing the listeners stops these views from calling onClick on a fragment whose bindings
    // are cleared.
    atyNetworkListView.setOnClickListener(null);
    atyNetworkListView = null;
    atySelectNetworkCenterView.setOnClickListener(null);
    atySelectNetworkCenterView = null;
    selfDrivingView.setOnClickListener(null);
    selfDrivingView = null;
  }
}
