/*
 * Connects a ConnectDetailActivity's view fields to views found by id under a root view, routes
 * taps on the confirm button to the activity's onViewClicked, and later undoes both. The
 * constructor needs the activity's layout already in place, because every lookup is required and
 * fails if an id is missing or its view has another type. unbind nulls each field, detaches the
 * click listener, and may run only once per binding object.
 */
package com.melbelia.veterantravel.ui.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import byc.imagewatcher.ImageWatcher;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class ConnectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private ConnectDetailActivity target;

  /**
   * Kept apart from target's field so unbind can still reach the button and detach its listener
   * after that field is nulled.
   */
  private View atyAffirmView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this constructor runs.
   */
  public ConnectDetailActivity_ViewBinding(ConnectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectDetailActivity_ViewBinding(final ConnectDetailActivity target, View source) {
    this.target = target;

    target.atyConnectDetailToolbar = Utils.findRequiredViewAsType(source, R.id.aty_connect_detail_toolbar, "field 'atyConnectDetailToolbar'", Toolbar.class);
    target.atyScrollView = Utils.findRequiredViewAsType(source, R.id.aty_scroll_view, "field 'atyScrollView'", ScrollView.class);
    target.atyConnentInfoAffirmState = Utils.findRequiredViewAsType(source, R.id.aty_connent_info_affirm_state, "field 'atyConnentInfoAffirmState'", TextView.class);
    target.atyOrderNumber = Utils.findRequiredViewAsType(source, R.id.aty_order_number, "field 'atyOrderNumber'", TextView.class);
    target.atyOrderDate = Utils.findRequiredViewAsType(source, R.id.aty_order_date, "field 'atyOrderDate'", TextView.class);
    target.atyCarName = Utils.findRequiredViewAsType(source, R.id.aty_car_name, "field 'atyCarName'", TextView.class);
    target.atyRentCarClient = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_client, "field 'atyRentCarClient'", TextView.class);
    target.atyConnectCarInspector = Utils.findRequiredViewAsType(source, R.id.aty_connect_car_inspector, "field 'atyConnectCarInspector'", TextView.class);
    target.atyConnectCarNetwork = Utils.findRequiredViewAsType(source, R.id.aty_connect_car_network, "field 'atyConnectCarNetwork'", TextView.class);
    target.atyCarMileage = Utils.findRequiredViewAsType(source, R.id.aty_car_mileage, "field 'atyCarMileage'", TextView.class);
    target.atyCarMileageImage = Utils.findRequiredViewAsType(source, R.id.aty_car_mileage_image, "field 'atyCarMileageImage'", ImageView.class);
    target.atyCarOilMass = Utils.findRequiredViewAsType(source, R.id.aty_car_oil_mass, "field 'atyCarOilMass'", TextView.class);
    target.atyCarOilMassImage = Utils.findRequiredViewAsType(source, R.id.aty_car_oil_mass_image, "field 'atyCarOilMassImage'", ImageView.class);
    target.atyCarVideo = Utils.findRequiredViewAsType(source, R.id.aty_car_video, "field 'atyCarVideo'", VideoView.class);
    target.atyCarAppearanceGrid = Utils.findRequiredViewAsType(source, R.id.aty_car_appearance_grid, "field 'atyCarAppearanceGrid'", NoScrollGridView.class);
    target.atyRemarkInfo = Utils.findRequiredViewAsType(source, R.id.aty_remark_info, "field 'atyRemarkInfo'", TextView.class);
    // Found as a plain View first, so the one reference serves the typed field, the stored
    // atyAffirmView and the click listener.
    View view = Utils.findRequiredView(source, R.id.aty_affirm, "field 'atyAffirm' and method 'onViewClicked'");
    target.atyAffirm = Utils.castView(view, R.id.aty_affirm, "field 'atyAffirm'", TextView.class);
    atyAffirmView = view;
    // The debouncing listener ignores a rapid repeat tap, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.vImageWatcher = Utils.findRequiredViewAsType(source, R.id.v_image_watcher, "field 'vImageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    ConnectDetailActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyConnectDetailToolbar = null;
    target.atyScrollView = null;
    target.atyConnentInfoAffirmState = null;
    target.atyOrderNumber = null;
    target.atyOrderDate = null;
    target.atyCarName = null;
    target.atyRentCarClient = null;
    target.atyConnectCarInspector = null;
    target.atyConnectCarNetwork = null;
    target.atyCarMileage = null;
    target.atyCarMileageImage = null;
    target.atyCarOilMass = null;
    target.atyCarOilMassImage = null;
    target.atyCarVideo = null;
    target.atyCarAppearanceGrid = null;
    target.atyRemarkInfo = null;
    target.atyAffirm = null;
    target.statusLayout = null;
    target.vImageWatcher = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    atyAffirmView.setOnClickListener(null);
    atyAffirmView = null;
  }
}
