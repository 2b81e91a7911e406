/*
 * Connects the views of the car handover layout to the fields of a ConnectRentCarActivity, and
 * later disconnects them. The constructor looks up sixteen views by id under a root view and
 * stores each, type-checked, in its activity field. It then gives the confirm view a debounced
 * click listener that forwards to onViewClicked(). The binder keeps the activity and the confirm
 * view so that unbind() can null each field and remove the listener. A second unbind() throws
 * IllegalStateException.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class ConnectRentCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private ConnectRentCarActivity target;

  /**
   * The confirm view is kept here only, since the activity has no field for it; unbind() needs it
   * to clear the listener.
   */
  private View view2131230882;

  public ConnectRentCarActivity_ViewBinding(ConnectRentCarActivity target) {
    // Looks views up under the window's decor view, so this constructor needs the activity's
    // layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectRentCarActivity_ViewBinding(final ConnectRentCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that message.
    target.atyOrderNumber = Utils.findRequiredViewAsType(source, R.id.aty_order_number, "field 'atyOrderNumber'", TextView.class);
    target.atyOrderDate = Utils.findRequiredViewAsType(source, R.id.aty_order_date, "field 'atyOrderDate'", TextView.class);
    target.atyCarTypeName = Utils.findRequiredViewAsType(source, R.id.aty_car_type_name, "field 'atyCarTypeName'", TextView.class);
    target.atyConnectCarNetwork = Utils.findRequiredViewAsType(source, R.id.aty_connect_car_network, "field 'atyConnectCarNetwork'", TextView.class);
    target.atyConnectCarInspector = Utils.findRequiredViewAsType(source, R.id.aty_connect_car_inspector, "field 'atyConnectCarInspector'", TextView.class);
    target.atyCarMileage = Utils.findRequiredViewAsType(source, R.id.aty_car_mileage, "field 'atyCarMileage'", TextView.class);
    target.atyCarImage = Utils.findRequiredViewAsType(source, R.id.aty_car_image, "field 'atyCarImage'", ImageView.class);
    target.atyCarOilMass = Utils.findRequiredViewAsType(source, R.id.aty_car_oil_mass, "field 'atyCarOilMass'", TextView.class);
    target.atyCarOilMassImage = Utils.findRequiredViewAsType(source, R.id.aty_car_oil_mass_image, "field 'atyCarOilMassImage'", ImageView.class);
    target.atyCarAppearances = Utils.findRequiredViewAsType(source, R.id.aty_car_appearances, "field 'atyCarAppearances'", TextView.class);
    target.atyCarAppearancesVideo = Utils.findRequiredViewAsType(source, R.id.aty_car_appearances_video, "field 'atyCarAppearancesVideo'", VideoView.class);
    target.atyCarAppearancesImage1 = Utils.findRequiredViewAsType(source, R.id.aty_car_appearances_image1, "field 'atyCarAppearancesImage1'", ImageView.class);
    target.atyCarAppearancesImage2 = Utils.findRequiredViewAsType(source, R.id.aty_car_appearances_image2, "field 'atyCarAppearancesImage2'", ImageView.class);
    target.atyCarAppearancesImage3 = Utils.findRequiredViewAsType(source, R.id.aty_car_appearances_image3, "field 'atyCarAppearancesImage3'", ImageView.class);
    target.atyCarAppearancesImage4 = Utils.findRequiredViewAsType(source, R.id.aty_car_appearances_image4, "field 'atyCarAppearancesImage4'", ImageView.class);
    target.atyCarRemark = Utils.findRequiredViewAsType(source, R.id.aty_car_remark, "field 'atyCarRemark'", TextView.class);
    // The description names only the method, because this view is bound for its click alone and is
    // not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.aty_confirm_connect_car, "method 'onViewClicked'");
    view2131230882 = view;
    // Repeated clicks in quick succession are collapsed into a single onViewClicked() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectRentCarActivity target = this.target;
    // Guards against a second release, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyOrderNumber = null;
    target.atyOrderDate = null;
    target.atyCarTypeName = null;
    target.atyConnectCarNetwork = null;
    target.atyConnectCarInspector = null;
    target.atyCarMileage = null;
    target.atyCarImage = null;
    target.atyCarOilMass = null;
    target.atyCarOilMassImage = null;
    target.atyCarAppearances = null;
    target.atyCarAppearancesVideo = null;
    target.atyCarAppearancesImage1 = null;
    target.atyCarAppearancesImage2 = null;
    target.atyCarAppearancesImage3 = null;
    target.atyCarAppearancesImage4 = null;
    target.atyCarRemark = null;

    // Detaching the listener breaks the path from the view back to the released activity.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
