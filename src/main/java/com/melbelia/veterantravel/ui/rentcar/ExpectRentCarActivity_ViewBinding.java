/*
 * Binds the annotated views of ExpectRentCarActivity using Butter Knife. The constructors look up
 * each view by id under a root view and assign it to the matching field, failing at once if a view
 * is absent or of the wrong type. unbind clears the same fields once, and any later call is
 * rejected.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class ExpectRentCarActivity_ViewBinding implements Unbinder {
  private ExpectRentCarActivity target;

  public ExpectRentCarActivity_ViewBinding(ExpectRentCarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExpectRentCarActivity_ViewBinding(ExpectRentCarActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view cannot be cast. The
    // description string names the field in that error.
    target.aty_rent_car_time = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_time, "field 'aty_rent_car_time'", TextView.class);
    target.date_type = Utils.findRequiredViewAsType(source, R.id.date_type, "field 'date_type'", TextView.class);
    target.mounth_type = Utils.findRequiredViewAsType(source, R.id.mounth_type, "field 'mounth_type'", TextView.class);
    target.year_type = Utils.findRequiredViewAsType(source, R.id.year_type, "field 'year_type'", TextView.class);
    target.aty_commit_btn = Utils.findRequiredViewAsType(source, R.id.aty_commit_btn, "field 'aty_commit_btn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.num_type = Utils.findRequiredViewAsType(source, R.id.num_type, "field 'num_type'", EditText.class);
    target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", EditText.class);
  }

  @Override
  public void unbind() {
    ExpectRentCarActivity target = this.target;
    // target doubles as the "still bound" flag. It is nulled before the fields, so a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aty_rent_car_time = null;
    target.date_type = null;
    target.mounth_type = null;
    target.year_type = null;
    target.aty_commit_btn = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.num_type = null;
    target.car_type = null;
  }
}
