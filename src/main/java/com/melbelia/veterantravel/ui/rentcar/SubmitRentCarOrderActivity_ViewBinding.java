/*
 * Wires SubmitRentCarOrderActivity's 35 view fields to its layout and sends clicks on eleven views
 * to the activity's single onClick. The constructor looks up each view in source, casts it to the
 * field's type and assigns it. For each clickable view it also keeps the view in a field of this
 * class and sets a debouncing listener. unbind can run only once: it clears the target, nulls
 * every view field on the activity, then detaches each stored listener.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawTextView;

/**
 * Binds the views of SubmitRentCarOrderActivity by resource id and routes clicks on the rent term,
 * pick-up/return, price, coupon and agreement views to the activity's single onClick. unbind
 * reverses both.
 */
public class SubmitRentCarOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; when it is null, the binding has been released.
   */
  private SubmitRentCarOrderActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131231390;

  private View view2131231329;

  private View view2131231374;

  private View view2131231316;

  private View view2131231373;

  private View view2131231372;

  private View view2131231376;

  private View view2131231184;

  private View view2131231375;

  private View view2131231183;

  private View view2131231383;

  public SubmitRentCarOrderActivity_ViewBinding(SubmitRentCarOrderActivity target) {
    // With only an activity, the whole window's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run from top to bottom, so if one throws, the fields and listeners set before it stay
   * in place.
   */
  public SubmitRentCarOrderActivity_ViewBinding(final SubmitRentCarOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view and held long enough to cast it into the field, store it for
    // unbind and attach the listener.
    View view;
    // findRequired* throws when the id is missing from the layout or has another type, and the
    // quoted text names the field in that error.
    target.atyCarCashMoney = Utils.findRequiredViewAsType(source, R.id.aty_car_cash_money, "field 'atyCarCashMoney'", DrawTextView.class);
    target.atyCarImage = Utils.findRequiredViewAsType(source, R.id.aty_car_image, "field 'atyCarImage'", ImageView.class);
    target.atyCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_car_info, "field 'atyCarInfo'", TextView.class);
    target.atyCarNameAndType = Utils.findRequiredViewAsType(source, R.id.aty_car_name_and_type, "field 'atyCarNameAndType'", TextView.class);
    target.atyInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.aty_insurance_money, "field 'atyInsuranceMoney'", TextView.class);
    // The view is first found without a cast because the listener goes on the View itself and the
    // same object is stored in view2131231390; castView then gives it the field's type.
    view = Utils.findRequiredView(source, R.id.aty_protocol, "field 'atyProtocol' and method 'onClick'");
    target.atyProtocol = Utils.castView(view, R.id.aty_protocol, "field 'atyProtocol'", TextView.class);
    view2131231390 = view;
    // DebouncingOnClickListener drops repeat taps until the next frame, so a double tap cannot
    // open two pickers or start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onClick with the clicked view, so the activity has
        // only that view to tell them apart.
        target.onClick(p0);
      }
    });
    // Display-only fields get one call that finds and casts together, since nothing else needs the
    // view.
    target.atyRentCarCashPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_cash_price, "field 'atyRentCarCashPrice'", TextView.class);
    target.atyRentCarCharterPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_charter_price, "field 'atyRentCarCharterPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_discount_box, "field 'atyRentCarDiscountBox' and method 'onClick'");
    // For this CheckBox the click listener runs after the box's own click handling, so onClick
    // sees the box already toggled.
    target.atyRentCarDiscountBox = Utils.castView(view, R.id.aty_rent_car_discount_box, "field 'atyRentCarDiscountBox'", CheckBox.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyRentCarDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_discount_coupon, "field 'atyRentCarDiscountCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_end_date, "field 'atyRentCarEndDate' and method 'onClick'");
    target.atyRentCarEndDate = Utils.castView(view, R.id.aty_rent_car_end_date, "field 'atyRentCarEndDate'", TextView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyRentCarMoney = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_money, "field 'atyRentCarMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_price_explain, "field 'atyRentCarPriceExplain' and method 'onClick'");
    target.atyRentCarPriceExplain = Utils.castView(view, R.id.aty_rent_car_price_explain, "field 'atyRentCarPriceExplain'", ImageView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyRentCarPriceExplainDetail = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_price_explain_detail, "field 'atyRentCarPriceExplainDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_start_date, "field 'atyRentCarStartDate' and method 'onClick'");
    target.atyRentCarStartDate = Utils.castView(view, R.id.aty_rent_car_start_date, "field 'atyRentCarStartDate'", TextView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyRentCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_total_price, "field 'atyRentCarTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_type, "field 'atyRentCarType' and method 'onClick'");
    target.atyRentCarType = Utils.castView(view, R.id.aty_rent_car_type, "field 'atyRentCarType'", TextView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_return_car_address, "field 'atyReturnCarAddress' and method 'onClick'");
    target.atyReturnCarAddress = Utils.castView(view, R.id.aty_return_car_address, "field 'atyReturnCarAddress'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_return_car_way, "field 'atyReturnCarWay' and method 'onClick'");
    target.atyReturnCarWay = Utils.castView(view, R.id.aty_return_car_way, "field 'atyReturnCarWay'", TextView.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyServiceMoney = Utils.findRequiredViewAsType(source, R.id.aty_service_money, "field 'atyServiceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_take_car_address, "field 'atyTakeCarAddress' and method 'onClick'");
    target.atyTakeCarAddress = Utils.castView(view, R.id.aty_take_car_address, "field 'atyTakeCarAddress'", TextView.class);
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_take_car_way, "field 'atyTakeCarWay' and method 'onClick'");
    target.atyTakeCarWay = Utils.castView(view, R.id.aty_take_car_way, "field 'atyTakeCarWay'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.aty_agree_protocol, "field 'atyAgreeProtocol'", CheckBox.class);
    target.aty_submit_order_btn = Utils.findRequiredViewAsType(source, R.id.aty_submit_order_btn, "field 'aty_submit_order_btn'", TextView.class);
    target.aty_service_rm = Utils.findRequiredViewAsType(source, R.id.aty_service_rm, "field 'aty_service_rm'", TextView.class);
    target.insurance_rm = Utils.findRequiredViewAsType(source, R.id.insurance_rm, "field 'insurance_rm'", TextView.class);
    // LinearLayout containers are bound like the text views; only the declared class differs, and
    // if it does not match the layout the cast throws.
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.rentcash_rm = Utils.findRequiredViewAsType(source, R.id.rentcash_rm, "field 'rentcash_rm'", TextView.class);
    target.car_driver_btn = Utils.findRequiredViewAsType(source, R.id.car_driver_btn, "field 'car_driver_btn'", ImageView.class);
    target.driver_rm = Utils.findRequiredViewAsType(source, R.id.driver_rm, "field 'driver_rm'", TextView.class);
    target.driver_ll = Utils.findRequiredViewAsType(source, R.id.driver_ll, "field 'driver_ll'", LinearLayout.class);
    target.send_driver_money = Utils.findRequiredViewAsType(source, R.id.send_driver_money, "field 'send_driver_money'", TextView.class);
    // The switch is bound as a field only; this class sets no change listener on it.
    target.normal_sw = Utils.findRequiredViewAsType(source, R.id.normal_sw, "field 'normal_sw'", Switch.class);
    target.normal_point = Utils.findRequiredViewAsType(source, R.id.normal_point, "field 'normal_point'", TextView.class);
    target.use_point = Utils.findRequiredViewAsType(source, R.id.use_point, "field 'use_point'", TextView.class);
    // Only the click handler is bound for this row. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.discount_ll, "method 'onClick'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's views are
    // released.
    SubmitRentCarOrderActivity target = this.target;
    // A second unbind is rejected, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, a second call still fails the
    // null check.
    this.target = null;

    // Nulling these fields releases the activity's hold on the views; any use of them after unbind
    // meets a null.
    target.atyCarCashMoney = null;
    target.atyCarImage = null;
    target.atyCarInfo = null;
    target.atyCarNameAndType = null;
    target.atyInsuranceMoney = null;
    target.atyProtocol = null;
    target.atyRentCarCashPrice = null;
    target.atyRentCarCharterPrice = null;
    target.atyRentCarDiscountBox = null;
    target.atyRentCarDiscountCoupon = null;
    target.atyRentCarEndDate = null;
    target.atyRentCarMoney = null;
    target.atyRentCarPriceExplain = null;
    target.atyRentCarPriceExplainDetail = null;
    target.atyRentCarStartDate = null;
    target.atyRentCarTotalPrice = null;
    target.atyRentCarType = null;
    target.atyReturnCarAddress = null;
    target.atyReturnCarWay = null;
    target.atyServiceMoney = null;
    target.atyTakeCarAddress = null;
    target.atyTakeCarWay = null;
    target.atyAgreeProtocol = null;
    target.aty_submit_order_btn = null;
    target.aty_service_rm = null;
    target.insurance_rm = null;
    target.ll_normal = null;
    target.rentcash_rm = null;
    target.car_driver_btn = null;
    target.driver_rm = null;
    target.driver_ll = null;
    target.send_driver_money = null;
    target.normal_sw = null;
    target.normal_point = null;
    target.use_point = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131231390.setOnClickListener(null);
    // Each stored view is nulled after its listener is removed, so this object holds no views
    // either.
    view2131231390 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    // discount_ll has no field on the activity, so this stored view is the only reference through
    // which its listener can be removed.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
