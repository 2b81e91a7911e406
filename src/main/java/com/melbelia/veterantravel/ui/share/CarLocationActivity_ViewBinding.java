/*
 * Assigns CarLocationActivity's MapView field from the view with id aty_map_view under a root
 * view. unbind sets that field back to null and forgets the activity; a second call throws
 * IllegalStateException.
 */
package com.melbelia.veterantravel.ui.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.melbelia.veterantravel.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
  private CarLocationActivity target;

  public CarLocationActivity_ViewBinding(CarLocationActivity target) {
    // Defaults the root to the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CarLocationActivity_ViewBinding(CarLocationActivity target, View source) {
    this.target = target;

    target.atyMapView = Utils.findRequiredViewAsType(source, R.id.aty_map_view, "field 'atyMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CarLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's map field is null and must not be used.
    target.atyMapView = null;
  }
}
