/*
 * Binds the rental-car detail screen's views. The constructor looks up 24 views in the source
 * hierarchy and stores them in the activity's fields. It then wires three clickable views to the
 * activity's single onClick handler, and keeps those three so unbind can detach their listeners
 * later. Every lookup is required, so the binding must be built after the layout is inflated.
 * Unbind may run once; a second call throws.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.melbelia.veterantravel.widget.banner.BannerView;

public class RentCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RentCarDetailActivity target;

  /**
   * Views carrying click listeners, retained only so unbind can clear those listeners; the other
   * bound views need no such handle because nothing is attached to them.
   */
  private View view2131231052;

  private View view2131231039;

  private View view2131231124;

  public RentCarDetailActivity_ViewBinding(RentCarDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public RentCarDetailActivity_ViewBinding(final RentCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field given in the description
    // string. This happens if the id is absent from the hierarchy or the view is not of the
    // requested class, so a layout change surfaces here rather than as a later null.
    target.atyScrollView = Utils.findRequiredViewAsType(source, R.id.aty_scroll_view, "field 'atyScrollView'", ScrollView.class);
    target.atyRentCarBanner = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_banner, "field 'atyRentCarBanner'", BannerView.class);
    target.atyCarModel = Utils.findRequiredViewAsType(source, R.id.aty_car_model, "field 'atyCarModel'", TextView.class);
    target.atyRentCarPriceInfo = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_price_info, "field 'atyRentCarPriceInfo'", TextView.class);
    target.atyRentCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_info, "field 'atyRentCarInfo'", TextView.class);
    target.atyNetworkName = Utils.findRequiredViewAsType(source, R.id.aty_network_name, "field 'atyNetworkName'", TextView.class);
    target.atyNetworkDistance = Utils.findRequiredViewAsType(source, R.id.aty_network_distance, "field 'atyNetworkDistance'", TextView.class);
    target.atyNetworkAddress = Utils.findRequiredViewAsType(source, R.id.aty_network_address, "field 'atyNetworkAddress'", TextView.class);
    target.atyTakeCarText1 = Utils.findRequiredViewAsType(source, R.id.aty_take_car_text1, "field 'atyTakeCarText1'", TextView.class);
    target.atyTakeCarText2 = Utils.findRequiredViewAsType(source, R.id.aty_take_car_text2, "field 'atyTakeCarText2'", TextView.class);
    target.atyReturnCarText1 = Utils.findRequiredViewAsType(source, R.id.aty_return_car_text1, "field 'atyReturnCarText1'", TextView.class);
    target.atyReturnCarText2 = Utils.findRequiredViewAsType(source, R.id.aty_return_car_text2, "field 'atyReturnCarText2'", TextView.class);
    target.atyRemoteReturnCar = Utils.findRequiredViewAsType(source, R.id.aty_remote_return_car, "field 'atyRemoteReturnCar'", TextView.class);
    target.atyCanRentCarDate = Utils.findRequiredViewAsType(source, R.id.aty_can_rent_car_date, "field 'atyCanRentCarDate'", NoScrollGridView.class);
    target.atyRentDate = Utils.findRequiredViewAsType(source, R.id.aty_rent_date, "field 'atyRentDate'", TextView.class);
    target.atyCarTraffic = Utils.findRequiredViewAsType(source, R.id.aty_car_traffic, "field 'atyCarTraffic'", TextView.class);
    target.atyRentTenancyTerm = Utils.findRequiredViewAsType(source, R.id.aty_rent_tenancy_term, "field 'atyRentTenancyTerm'", TextView.class);
    target.atyAutoAge = Utils.findRequiredViewAsType(source, R.id.aty_auto_age, "field 'atyAutoAge'", TextView.class);
    target.atyCarEngine = Utils.findRequiredViewAsType(source, R.id.aty_car_engine, "field 'atyCarEngine'", TextView.class);
    target.atyGasoline = Utils.findRequiredViewAsType(source, R.id.aty_gasoline, "field 'atyGasoline'", TextView.class);
    target.atyDetectionDate = Utils.findRequiredViewAsType(source, R.id.aty_detection_date, "field 'atyDetectionDate'", TextView.class);
    target.atyDetectionStar = Utils.findRequiredViewAsType(source, R.id.aty_detection_star, "field 'atyDetectionStar'", TextView.class);
    target.atyOwnerWord = Utils.findRequiredViewAsType(source, R.id.aty_owner_word, "field 'atyOwnerWord'", TextView.class);
    target.atyRidersEvaluation = Utils.findRequiredViewAsType(source, R.id.aty_riders_evaluation, "field 'atyRidersEvaluation'", TextView.class);
    // All three clickable views call the same onClick, so the activity must tell them apart from
    // the view passed in. The debouncing listener ignores further clicks until a runnable it posts
    // to the main thread re-enables clicking, so a fast double tap does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.aty_network_btn1, "method 'onClick'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter rather than the field, so it still reaches
        // the activity; unbind stops later calls by removing the listener itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_more_evaluation, "method 'onClick'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_rent_car_btn, "method 'onClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local and clears it first, so the guard turns a second unbind into an
    // IllegalStateException instead of touching stale views.
    RentCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view hierarchy be released even if the activity object
    // outlives it.
    target.atyScrollView = null;
    target.atyRentCarBanner = null;
    target.atyCarModel = null;
    target.atyRentCarPriceInfo = null;
    target.atyRentCarInfo = null;
    target.atyNetworkName = null;
    target.atyNetworkDistance = null;
    target.atyNetworkAddress = null;
    target.atyTakeCarText1 = null;
    target.atyTakeCarText2 = null;
    target.atyReturnCarText1 = null;
    target.atyReturnCarText2 = null;
    target.atyRemoteReturnCar = null;
    target.atyCanRentCarDate = null;
    target.atyRentDate = null;
    target.atyCarTraffic = null;
    target.atyRentTenancyTerm = null;
    target.atyAutoAge = null;
    target.atyCarEngine = null;
    target.atyGasoline = null;
    target.atyDetectionDate = null;
    target.atyDetectionStar = null;
    target.atyOwnerWord = null;
    target.atyRidersEvaluation = null;

    // Removes the listeners, which capture the activity, so these views no longer call into it or
    // keep a reference to it.
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
