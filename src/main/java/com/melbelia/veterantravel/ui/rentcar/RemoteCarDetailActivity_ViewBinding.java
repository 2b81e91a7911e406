/*
 * Connects RemoteCarDetailActivity's view fields and click handling to the inflated layout. The
 * constructor finds each view by id, casts it to its field's type and stores it on the target.
 * Four clickable views get listeners that forward to target.onClick, which branches on the view
 * id. Those four views are also kept in this object so that unbind can detach their listeners
 * after clearing all eighteen target fields; unbind works only once.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.banner.BannerView;
import com.frame.android.widget.StatusLayout;

public class RemoteCarDetailActivity_ViewBinding implements Unbinder {
  private RemoteCarDetailActivity target;

  private View view2131231207;

  private View view2131231157;

  private View view2131231039;

  private View view2131231124;

  public RemoteCarDetailActivity_ViewBinding(RemoteCarDetailActivity target) {
    // Binding against the window's decor view means setContentView must have run first, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteCarDetailActivity_ViewBinding(final RemoteCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is only used in the error raised when the id is missing or the view has
    // another type.
    target.atyRemoteCarBanner = Utils.findRequiredViewAsType(source, R.id.aty_remote_car_banner, "field 'atyRemoteCarBanner'", BannerView.class);
    target.atyRemoteCarModel = Utils.findRequiredViewAsType(source, R.id.aty_remote_car_model, "field 'atyRemoteCarModel'", TextView.class);
    target.atyRemoteCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_remote_car_info, "field 'atyRemoteCarInfo'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.aty_take_car_network, "field 'atyTakeCarNetwork' and method 'onClick'");
    target.atyTakeCarNetwork = Utils.castView(view, R.id.aty_take_car_network, "field 'atyTakeCarNetwork'", TextView.class);
    view2131231207 = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_return_car_network, "field 'atyReturnCarNetwork' and method 'onClick'");
    target.atyReturnCarNetwork = Utils.castView(view, R.id.aty_return_car_network, "field 'atyReturnCarNetwork'", TextView.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyRentCarDate = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_date, "field 'atyRentCarDate'", TextView.class);
    target.atyReturnCarDate = Utils.findRequiredViewAsType(source, R.id.aty_return_car_date, "field 'atyReturnCarDate'", TextView.class);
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
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    // The more-evaluation and rent views are click targets only, with no field on the activity, so
    // only their view reference is kept.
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
    RemoteCarDetailActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyRemoteCarBanner = null;
    target.atyRemoteCarModel = null;
    target.atyRemoteCarInfo = null;
    target.atyTakeCarNetwork = null;
    target.atyReturnCarNetwork = null;
    target.atyRentCarDate = null;
    target.atyReturnCarDate = null;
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
    target.statusLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
