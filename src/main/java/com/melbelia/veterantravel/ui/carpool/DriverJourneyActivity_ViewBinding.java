/*
 * Binds DriverJourneyActivity's seven display views and attaches click listeners to its phone and
 * location views, both of which forward to onViewClicked. Those two views are kept in fields only
 * so that unbind can detach their listeners. unbind also clears the view fields and may run only
 * once.
 */
package com.melbelia.veterantravel.ui.carpool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.melbelia.veterantravel.R;
import com.frame.android.widget.CircleImageView;

public class DriverJourneyActivity_ViewBinding implements Unbinder {
  private DriverJourneyActivity target;

  private View view2131230920;

  private View view2131231022;

  /**
   * Uses the window's decor view, so the activity's layout must be set before this binding is
   * constructed.
   */
  public DriverJourneyActivity_ViewBinding(DriverJourneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not the expected class. The two
   * clickable views are bound to a method only, so the activity holds no field for them.
   */
  public DriverJourneyActivity_ViewBinding(final DriverJourneyActivity target, View source) {
    this.target = target;

    View view;
    target.atyMapView = Utils.findRequiredViewAsType(source, R.id.aty_map_view, "field 'atyMapView'", MapView.class);
    target.atyDriverImage = Utils.findRequiredViewAsType(source, R.id.aty_driver_image, "field 'atyDriverImage'", CircleImageView.class);
    target.atyDriverName = Utils.findRequiredViewAsType(source, R.id.aty_driver_name, "field 'atyDriverName'", TextView.class);
    target.atyStartDate = Utils.findRequiredViewAsType(source, R.id.aty_start_date, "field 'atyStartDate'", TextView.class);
    target.atyResidueSeat = Utils.findRequiredViewAsType(source, R.id.aty_residue_seat, "field 'atyResidueSeat'", TextView.class);
    target.atyOriginLocation = Utils.findRequiredViewAsType(source, R.id.aty_origin_location, "field 'atyOriginLocation'", TextView.class);
    target.atyDestinationLocation = Utils.findRequiredViewAsType(source, R.id.aty_destination_location, "field 'atyDestinationLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_driver_phone, "method 'onViewClicked'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_location, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so that a second call throws IllegalStateException. It then nulls the
   * bound fields and removes both listeners, since each one holds a reference to target.
   */
  @Override
  public void unbind() {
    DriverJourneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyMapView = null;
    target.atyDriverImage = null;
    target.atyDriverName = null;
    target.atyStartDate = null;
    target.atyResidueSeat = null;
    target.atyOriginLocation = null;
    target.atyDestinationLocation = null;

    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
