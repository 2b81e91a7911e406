/*
 * Binds the relet order screen's views to the activity's fields and sends clicks on five views to
 * the activity's single onViewClicked handler. The constructor looks up each view by id under the
 * source view, casts it to the field's type and keeps each clickable view in a private field.
 * unbind later uses those fields to detach the listeners. unbind may run only once: after the
 * first call target is null and a second call throws IllegalStateException.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class RentReletActivity_ViewBinding implements Unbinder {
  private RentReletActivity target;

  /**
   * These private fields keep the clickable views so unbind can detach their listeners after the
   * target's fields have been cleared.
   */
  private View view2131231112;

  private View view2131231129;

  private View view2131231130;

  private View view2131231199;

  private View view2131230937;

  public RentReletActivity_ViewBinding(RentReletActivity target) {
    // The window's decor view is used as the lookup root, so any view in the activity's content
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public RentReletActivity_ViewBinding(final RentReletActivity target, View source) {
    this.target = target;

    View view;
    target.atyReletType = Utils.findRequiredViewAsType(source, R.id.aty_relet_type, "field 'atyReletType'", TextView.class);
    target.atyReletStartDate = Utils.findRequiredViewAsType(source, R.id.aty_relet_start_date, "field 'atyReletStartDate'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the handler so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.aty_relet_end_date, "field 'atyReletEndDate' and method 'onViewClicked'");
    target.atyReletEndDate = Utils.castView(view, R.id.aty_relet_end_date, "field 'atyReletEndDate'", TextView.class);
    view2131231112 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view, so onViewClicked must tell the five views apart
        // by their ids.
        target.onViewClicked(clicked);
      }
    });
    target.atyReletTotalTime = Utils.findRequiredViewAsType(source, R.id.aty_relet_total_time, "field 'atyReletTotalTime'", TextView.class);
    target.atyReletCharterPrice = Utils.findRequiredViewAsType(source, R.id.aty_relet_charter_price, "field 'atyReletCharterPrice'", TextView.class);
    target.service_price = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'service_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_discount_box, "field 'atyRentCarDiscountBox' and method 'onViewClicked'");
    target.atyRentCarDiscountBox = Utils.castView(view, R.id.aty_rent_car_discount_box, "field 'atyRentCarDiscountBox'", CheckBox.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_rent_car_discount_coupon, "field 'atyRentCarDiscountCoupon' and method 'onViewClicked'");
    target.atyRentCarDiscountCoupon = Utils.castView(view, R.id.aty_rent_car_discount_coupon, "field 'atyRentCarDiscountCoupon'", TextView.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.atyReletTotalPrice = Utils.findRequiredViewAsType(source, R.id.aty_relet_total_price, "field 'atyReletTotalPrice'", TextView.class);
    target.aty_relet_insurance_price = Utils.findRequiredViewAsType(source, R.id.aty_relet_insurance_price, "field 'aty_relet_insurance_price'", TextView.class);
    target.atyAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.aty_agree_protocol, "field 'atyAgreeProtocol'", CheckBox.class);
    // The submit and explain views get a click listener only; the activity has no field for them,
    // so they are kept only here.
    view = Utils.findRequiredView(source, R.id.aty_submit_order, "method 'onViewClicked'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_explain, "method 'onViewClicked'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RentReletActivity target = this.target;
    // A second unbind would otherwise dereference cleared fields, so it fails fast with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyReletType = null;
    target.atyReletStartDate = null;
    target.atyReletEndDate = null;
    target.atyReletTotalTime = null;
    target.atyReletCharterPrice = null;
    target.service_price = null;
    target.atyRentCarDiscountBox = null;
    target.atyRentCarDiscountCoupon = null;
    target.atyReletTotalPrice = null;
    target.aty_relet_insurance_price = null;
    target.atyAgreeProtocol = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which each of
    // them captured as final target.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
