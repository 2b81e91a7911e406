/*
 * Connects WaitCarpoolDriverActivity's view fields to the layout by id and sends clicks on the
 * pay, call-driver and contact-driver views to onViewClicked. unbind undoes this: it nulls the
 * fields and removes the three click listeners.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.melbelia.veterantravel.R;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.Toolbar;

/**
 * The constructor does the binding and unbind releases it; a second unbind throws.
 */
public class WaitCarpoolDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; the null check is how a repeated unbind is
   * detected.
   */
  private WaitCarpoolDriverActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131231093;

  private View view2131230920;

  private View view2131230892;

  @UiThread
  public WaitCarpoolDriverActivity_ViewBinding(WaitCarpoolDriverActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitCarpoolDriverActivity_ViewBinding(final WaitCarpoolDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.atyWaitCarpoolToolbar = Utils.findRequiredViewAsType(source, R.id.aty_wait_carpool_toolbar, "field 'atyWaitCarpoolToolbar'", Toolbar.class);
    target.atyMapView = Utils.findRequiredViewAsType(source, R.id.aty_map_view, "field 'atyMapView'", MapView.class);
    target.atyDriverImage = Utils.findRequiredViewAsType(source, R.id.aty_driver_image, "field 'atyDriverImage'", CircleImageView.class);
    target.atyDriverName = Utils.findRequiredViewAsType(source, R.id.aty_driver_name, "field 'atyDriverName'", TextView.class);
    target.atyPlateNumbers = Utils.findRequiredViewAsType(source, R.id.aty_plate_numbers, "field 'atyPlateNumbers'", TextView.class);
    target.atyCarBrand = Utils.findRequiredViewAsType(source, R.id.aty_car_brand, "field 'atyCarBrand'", TextView.class);
    target.atyCarColor = Utils.findRequiredViewAsType(source, R.id.aty_car_color, "field 'atyCarColor'", TextView.class);
    target.atyOrderDate = Utils.findRequiredViewAsType(source, R.id.aty_order_date, "field 'atyOrderDate'", TextView.class);
    target.atyCarpoolNumber = Utils.findRequiredViewAsType(source, R.id.aty_carpool_number, "field 'atyCarpoolNumber'", TextView.class);
    target.atyStartLocation = Utils.findRequiredViewAsType(source, R.id.aty_start_location, "field 'atyStartLocation'", TextView.class);
    target.atyEndLocation = Utils.findRequiredViewAsType(source, R.id.aty_end_location, "field 'atyEndLocation'", TextView.class);
    target.atyOrderPrice = Utils.findRequiredViewAsType(source, R.id.aty_order_price, "field 'atyOrderPrice'", TextView.class);
    // The pay view is both a field and a click target, so it is found once, then cast to TextView
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.aty_pay_price, "field 'atyPayPrice' and method 'onViewClicked'");
    target.atyPayPrice = Utils.castView(view, R.id.aty_pay_price, "field 'atyPayPrice'", TextView.class);
    view2131231093 = view;
    // The debouncing listener filters taps that come in quick succession before forwarding the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and chat views only get click handlers; no field holds them.
    view = Utils.findRequiredView(source, R.id.aty_driver_phone, "method 'onViewClicked'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_contact_driver, "method 'onViewClicked'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitCarpoolDriverActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.atyWaitCarpoolToolbar = null;
    target.atyMapView = null;
    target.atyDriverImage = null;
    target.atyDriverName = null;
    target.atyPlateNumbers = null;
    target.atyCarBrand = null;
    target.atyCarColor = null;
    target.atyOrderDate = null;
    target.atyCarpoolNumber = null;
    target.atyStartLocation = null;
    target.atyEndLocation = null;
    target.atyOrderPrice = null;
    target.atyPayPrice = null;

    // The listeners are removed before the views are released.
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
