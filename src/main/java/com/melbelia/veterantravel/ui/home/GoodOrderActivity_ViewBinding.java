/*
 * Binds GoodOrderActivity's six view fields by id. The constructor that takes only the target uses
 * the window's decor view as the source. Each lookup goes through Utils.findRequiredViewAsType
 * with the field's name, so a missing or wrongly typed view is reported against that field. unbind
 * sets all six fields and the stored target to null.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class GoodOrderActivity_ViewBinding implements Unbinder {
  private GoodOrderActivity target;

  @UiThread
  public GoodOrderActivity_ViewBinding(GoodOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodOrderActivity_ViewBinding(GoodOrderActivity target, View source) {
    this.target = target;

    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", TextView.class);
    target.address_rc = Utils.findRequiredViewAsType(source, R.id.address_rc, "field 'address_rc'", RecyclerView.class);
    target.riv_good_img = Utils.findRequiredViewAsType(source, R.id.riv_good_img, "field 'riv_good_img'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.commit_integral = Utils.findRequiredViewAsType(source, R.id.commit_integral, "field 'commit_integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodOrderActivity target = this.target;
    // The target is cleared before the fields, so any later unbind throws at this line instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_address = null;
    target.address_rc = null;
    target.riv_good_img = null;
    target.tv_good_name = null;
    target.integral = null;
    target.commit_integral = null;
  }
}
