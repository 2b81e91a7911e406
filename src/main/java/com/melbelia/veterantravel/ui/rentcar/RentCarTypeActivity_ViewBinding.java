/*
 * Binds the car-type screen's category ListView, tag layout and status layout into the activity,
 * and nulls all three on unbind. The activity's initView and listeners use these fields directly,
 * so this binding has to run before them. The status layout is found by the same id the activity
 * passes to addStatusLayout.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.flowlayout.TagFlowLayout;
import com.frame.android.widget.StatusLayout;

public class RentCarTypeActivity_ViewBinding implements Unbinder {
  private RentCarTypeActivity target;

  public RentCarTypeActivity_ViewBinding(RentCarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentCarTypeActivity_ViewBinding(RentCarTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested class.
    target.atyCarTypeList = Utils.findRequiredViewAsType(source, R.id.aty_car_type_list, "field 'atyCarTypeList'", ListView.class);
    target.atyCarTypeTag = Utils.findRequiredViewAsType(source, R.id.aty_car_type_tag, "field 'atyCarTypeTag'", TagFlowLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    RentCarTypeActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCarTypeList = null;
    target.atyCarTypeTag = null;
    target.statusLayout = null;
  }
}
