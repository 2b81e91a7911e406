/*
 * Connects RentCarActivity's layout to the activity's fields and click handling through
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source tree
 * and assigns it to the matching activity field. Eight clickable views get a debouncing listener:
 * the rent-way label, the two date buttons and five check boxes. Each listener forwards to the
 * activity's single onClick(View), so that method must branch on the clicked view's id. These
 * views are also kept in private fields so unbind() can detach their listeners, and unbind() works
 * only once.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;

public class RentCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets this to null, which is how a second unbind is
   * detected.
   */
  private RentCarActivity target;

  private View view2131231145;

  private View view2131231177;

  private View view2131231178;

  private View view2131230947;

  private View view2131230876;

  private View view2131231083;

  private View view2131231203;

  private View view2131231206;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's inflated content.
   */
  public RentCarActivity_ViewBinding(RentCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout makes the Utils lookup throw with the quoted field description
   * in its message, so the layout and the activity's fields must stay in step.
   */
  public RentCarActivity_ViewBinding(final RentCarActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: fetched untyped, cast into the activity
    // field, then saved so its listener can be cleared later.
    View view;
    target.atyLocationAddress = Utils.findRequiredViewAsType(source, R.id.aty_location_address, "field 'atyLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_way, "field 'atyRentCarWay' and method 'onClick'");
    target.atyRentCarWay = Utils.castView(view, R.id.aty_rent_car_way, "field 'atyRentCarWay'", TextView.class);
    view2131231145 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_select_rent_car_date_btn, "field 'atySelectRentCarDateBtn' and method 'onClick'");
    target.atySelectRentCarDateBtn = Utils.castView(view, R.id.aty_select_rent_car_date_btn, "field 'atySelectRentCarDateBtn'", TextView.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_select_return_car_date_btn, "field 'atySelectReturnCarDateBtn' and method 'onClick'");
    target.atySelectReturnCarDateBtn = Utils.castView(view, R.id.aty_select_return_car_date_btn, "field 'atySelectReturnCarDateBtn'", TextView.class);
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_home_delivery_box, "field 'atyHomeDeliveryBox' and method 'onClick'");
    // Check boxes route through the same onClick as the buttons; a CheckBox toggles its checked
    // state before its click listener runs, so onClick sees the new state.
    target.atyHomeDeliveryBox = Utils.castView(view, R.id.aty_home_delivery_box, "field 'atyHomeDeliveryBox'", CheckBox.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_take_car_box, "field 'atyTakeCarBox' and method 'onClick'");
    target.atyTakeCarBox = Utils.castView(view, R.id.aty_take_car_box, "field 'atyTakeCarBox'", CheckBox.class);
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_come_to_car_box, "field 'atyComeToCarBox' and method 'onClick'");
    target.atyComeToCarBox = Utils.castView(view, R.id.aty_come_to_car_box, "field 'atyComeToCarBox'", CheckBox.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_own_car_box, "field 'atyOwnCarBox' and method 'onClick'");
    target.atyOwnCarBox = Utils.castView(view, R.id.aty_own_car_box, "field 'atyOwnCarBox'", CheckBox.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_support_remote_car_box, "field 'atySupportRemoteCarBox' and method 'onClick'");
    target.atySupportRemoteCarBox = Utils.castView(view, R.id.aty_support_remote_car_box, "field 'atySupportRemoteCarBox'", CheckBox.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The grid and the pull-to-refresh list get no listener, so no view is saved for them and
    // unbind() only nulls their fields.
    target.atyRentCarFiltrateGrid = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_filtrate_grid, "field 'atyRentCarFiltrateGrid'", GridView.class);
    target.atyRentCarRecycler = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_recycler, "field 'atyRentCarRecycler'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    RentCarActivity target = this.target;
    // The first call cleared target, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are not touched after unbinding.
    target.atyLocationAddress = null;
    target.atyRentCarWay = null;
    target.atySelectRentCarDateBtn = null;
    target.atySelectReturnCarDateBtn = null;
    target.atyHomeDeliveryBox = null;
    target.atyTakeCarBox = null;
    target.atyComeToCarBox = null;
    target.atyOwnCarBox = null;
    target.atySupportRemoteCarBox = null;
    target.atyRentCarFiltrateGrid = null;
    target.atyRentCarRecycler = null;

    // Removing each listener breaks its reference back to the activity, so the activity is not
    // kept alive through a view that outlives it.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
