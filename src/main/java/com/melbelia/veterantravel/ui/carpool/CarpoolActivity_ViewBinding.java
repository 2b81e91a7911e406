/*
 * Binds the carpool screen's views into CarpoolActivity fields and sends clicks on eleven of them
 * to the activity's single onViewClicked handler. The two-argument constructor does every lookup
 * at once. It fails fast if any required id is absent or has the wrong type, and it keeps each
 * clickable view in its own field. unbind undoes that work: it clears every view field on the
 * activity, detaches each stored listener, and may run only once per binding.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class CarpoolActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private CarpoolActivity target;

  /**
   * Each view field below holds one clickable view so that unbind can remove its listener. None of
   * them is read anywhere else.
   */
  private View view2131231000;

  private View view2131231101;

  private View view2131231081;

  private View view2131230909;

  private View view2131230901;

  private View view2131231192;

  private View view2131231215;

  private View view2131230840;

  private View view2131231067;

  private View view2131231076;

  private View view2131231196;

  /**
   * Binds against the window's decor view, so the activity's content must already be set before
   * this runs, or the required lookups fail.
   */
  public CarpoolActivity_ViewBinding(CarpoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source. The castView and AsType variants also
   * throw if the view is not the expected class, so a layout change that drops or retypes one of
   * these views fails here rather than later as a null field. The description strings only feed
   * those error messages.
   */
  public CarpoolActivity_ViewBinding(final CarpoolActivity target, View source) {
    this.target = target;

    View view;
    target.atyCarpoolToolbar = Utils.findRequiredViewAsType(source, R.id.aty_carpool_toolbar, "field 'atyCarpoolToolbar'", Toolbar.class);
    // Clickable views are first found untyped so that the same instance can be stored for unbind,
    // cast into the activity field, and given a listener.
    view = Utils.findRequiredView(source, R.id.aty_inside_city, "field 'atyInsideCity' and method 'onViewClicked'");
    target.atyInsideCity = Utils.castView(view, R.id.aty_inside_city, "field 'atyInsideCity'", TextView.class);
    view2131231000 = view;
    // Every listener forwards the clicked view to the same onViewClicked, which must tell the
    // views apart by id. The debouncing base class filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_push_city, "field 'atyPushCity' and method 'onViewClicked'");
    target.atyPushCity = Utils.castView(view, R.id.aty_push_city, "field 'atyPushCity'", TextView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_origin_point, "field 'atyOriginPoint' and method 'onViewClicked'");
    target.atyOriginPoint = Utils.castView(view, R.id.aty_origin_point, "field 'atyOriginPoint'", TextView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_destination_point, "field 'atyDestinationPoint' and method 'onViewClicked'");
    target.atyDestinationPoint = Utils.castView(view, R.id.aty_destination_point, "field 'atyDestinationPoint'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and so are not stored in a view field.
    target.llTravelInfo = Utils.findRequiredViewAsType(source, R.id.ll_travel_info, "field 'llTravelInfo'", LinearLayout.class);
    target.atyCarpoolFee = Utils.findRequiredViewAsType(source, R.id.aty_carpool_fee, "field 'atyCarpoolFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_customer_number, "field 'atyCustomerNumber' and method 'onViewClicked'");
    target.atyCustomerNumber = Utils.castView(view, R.id.aty_customer_number, "field 'atyCustomerNumber'", TextView.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_start_date, "field 'atyStartDate' and method 'onViewClicked'");
    target.atyStartDate = Utils.castView(view, R.id.aty_start_date, "field 'atyStartDate'", TextView.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_travel_demand, "field 'atyTravelDemand' and method 'onViewClicked'");
    target.atyTravelDemand = Utils.castView(view, R.id.aty_travel_demand, "field 'atyTravelDemand'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_sharing, "field 'atyCarSharing' and method 'onViewClicked'");
    // The two sharing options are CheckBoxes but still route through onViewClicked, not through a
    // checked-change listener.
    target.atyCarSharing = Utils.castView(view, R.id.aty_car_sharing, "field 'atyCarSharing'", CheckBox.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_no_car_sharing, "field 'atyNoCarSharing' and method 'onViewClicked'");
    target.atyNoCarSharing = Utils.castView(view, R.id.aty_no_car_sharing, "field 'atyNoCarSharing'", CheckBox.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyOrderDate = Utils.findRequiredViewAsType(source, R.id.aty_order_date, "field 'atyOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_order_state, "field 'atyOrderState' and method 'onViewClicked'");
    target.atyOrderState = Utils.castView(view, R.id.aty_order_state, "field 'atyOrderState'", TextView.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyStartLocation = Utils.findRequiredViewAsType(source, R.id.aty_start_location, "field 'atyStartLocation'", TextView.class);
    target.atyEndLocation = Utils.findRequiredViewAsType(source, R.id.aty_end_location, "field 'atyEndLocation'", TextView.class);
    target.llJourney = Utils.findRequiredViewAsType(source, R.id.ll_journey, "field 'llJourney'", CardView.class);
    view = Utils.findRequiredView(source, R.id.aty_submit, "field 'atySubmit' and method 'onViewClicked'");
    target.atySubmit = Utils.castView(view, R.id.aty_submit, "field 'atySubmit'", TextView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only assigned here. Forwarding MapView lifecycle calls is left to the
    // activity.
    target.atyMapView = Utils.findRequiredViewAsType(source, R.id.aty_map_view, "field 'atyMapView'", MapView.class);
  }

  /**
   * Must be called at most once. The null check on target turns a second call into
   * IllegalStateException, and target is cleared before anything else so that check holds even if
   * a later step throws.
   */
  @Override
  public void unbind() {
    CarpoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views. Code that touches them
    // after unbinding gets a NullPointerException.
    target.atyCarpoolToolbar = null;
    target.atyInsideCity = null;
    target.atyPushCity = null;
    target.atyOriginPoint = null;
    target.atyDestinationPoint = null;
    target.llTravelInfo = null;
    target.atyCarpoolFee = null;
    target.atyCustomerNumber = null;
    target.atyStartDate = null;
    target.atyTravelDemand = null;
    target.atyCarSharing = null;
    target.atyNoCarSharing = null;
    target.atyOrderDate = null;
    target.atyOrderState = null;
    target.atyStartLocation = null;
    target.atyEndLocation = null;
    target.llJourney = null;
    target.atySubmit = null;
    target.atyMapView = null;

    // Listeners are removed because each one captures target. Leaving them in place would keep the
    // activity reachable through its views.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
