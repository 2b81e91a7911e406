/*
 * Connects the views of the rental order detail screen to the fields of RentCarOrderDetailActivity
 * and sends clicks on nine views to its onViewClicked method. The constructor looks up each view
 * in a root view, casts it to the field's type and assigns it. For clickable views it also keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses this: it clears
 * the activity's view fields, detaches each listener and drops the stored views. It may run only
 * once per binding, after construction.
 */
package com.melbelia.veterantravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class RentCarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private RentCarOrderDetailActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; the
   * first holds the aty_car_state view, the second aty_rent_car_price_explain, and so on in
   * constructor order.
   */
  private View view2131230841;

  private View view2131231137;

  private View view2131231070;

  private View view2131230804;

  private View view2131230934;

  private View view2131231181;

  private View view2131230907;

  private View view2131231541;

  private View view2131231531;

  /**
   * Uses the window's decor view as the search root, so every required id must exist in the
   * activity's inflated window, and the content must already be set when this runs.
   */
  @UiThread
  public RentCarOrderDetailActivity_ViewBinding(RentCarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads the view tree and sets listeners; source may be any
   * view that contains all the required ids.
   */
  @UiThread
  public RentCarOrderDetailActivity_ViewBinding(final RentCarOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener, or only
    // a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and uses the quoted text to name the field in the error, so a layout that drops
    // or retypes a view fails here rather than later with a null field.
    target.atyOrderDetailTopBar = Utils.findRequiredViewAsType(source, R.id.aty_order_detail_topBar, "field 'atyOrderDetailTopBar'", Toolbar.class);
    target.atyOrderNumber = Utils.findRequiredViewAsType(source, R.id.aty_order_number, "field 'atyOrderNumber'", TextView.class);
    target.atyOrderState = Utils.findRequiredViewAsType(source, R.id.aty_order_state, "field 'atyOrderState'", TextView.class);
    target.atyRentStartDate = Utils.findRequiredViewAsType(source, R.id.aty_rent_start_date, "field 'atyRentStartDate'", TextView.class);
    target.atyRentEndDate = Utils.findRequiredViewAsType(source, R.id.aty_rent_end_date, "field 'atyRentEndDate'", TextView.class);
    target.atyStartLocation = Utils.findRequiredViewAsType(source, R.id.aty_start_location, "field 'atyStartLocation'", TextView.class);
    target.atyEndLocation = Utils.findRequiredViewAsType(source, R.id.aty_end_location, "field 'atyEndLocation'", TextView.class);
    target.atyTakeCarWay = Utils.findRequiredViewAsType(source, R.id.aty_take_car_way, "field 'atyTakeCarWay'", TextView.class);
    target.atyReturnCarWay = Utils.findRequiredViewAsType(source, R.id.aty_return_car_way, "field 'atyReturnCarWay'", TextView.class);
    target.atyCarImage = Utils.findRequiredViewAsType(source, R.id.aty_car_image, "field 'atyCarImage'", ImageView.class);
    target.atyCarName = Utils.findRequiredViewAsType(source, R.id.aty_car_name, "field 'atyCarName'", TextView.class);
    // For views with a click handler, lookup and cast are split so that the same view can be
    // stored in the activity field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.aty_car_state, "field 'atyCarState' and method 'onViewClicked'");
    target.atyCarState = Utils.castView(view, R.id.aty_car_state, "field 'atyCarState'", TextView.class);
    view2131230841 = view;
    // All clicks go to the same onViewClicked, which must tell views apart by id; the debouncing
    // listener drops clicks on any debounced view until its posted re-enable runs on the main
    // thread, so two quick taps trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_car_info, "field 'atyCarInfo'", TextView.class);
    target.atyRentCarMoney = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_money, "field 'atyRentCarMoney'", TextView.class);
    target.atyRentCharterPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_charter_price, "field 'atyRentCharterPrice'", TextView.class);
    target.atyRentCarDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_discount_coupon, "field 'atyRentCarDiscountCoupon'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.aty_rent_car_price_explain, "field 'atyRentCarPriceExplain' and method 'onViewClicked'");
    target.atyRentCarPriceExplain = Utils.castView(view, R.id.aty_rent_car_price_explain, "field 'atyRentCarPriceExplain'", ImageView.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyRentCarPriceExplainDetail = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_price_explain_detail, "field 'atyRentCarPriceExplainDetail'", TextView.class);
    target.atyRentCarCashPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_cash_price, "field 'atyRentCarCashPrice'", TextView.class);
    target.atyCarCashMoney = Utils.findRequiredViewAsType(source, R.id.aty_car_cash_money, "field 'atyCarCashMoney'", DrawTextView.class);
    target.atyRentCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_total_price, "field 'atyRentCarTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_order_cancel_rule, "field 'atyOrderCancelRule' and method 'onViewClicked'");
    target.atyOrderCancelRule = Utils.castView(view, R.id.aty_order_cancel_rule, "field 'atyOrderCancelRule'", TextView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_cancel_order, "field 'atyCancelOrder' and method 'onViewClicked'");
    target.atyCancelOrder = Utils.castView(view, R.id.aty_cancel_order, "field 'atyCancelOrder'", TextView.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Custom widget types such as StatusLayout and DrawTextView are checked like the others, so
    // the layout must declare these exact classes or subclasses.
    target.llFunctionLayout = Utils.findRequiredViewAsType(source, R.id.ll_function_layout, "field 'llFunctionLayout'", LinearLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.atyInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.aty_insurance_money, "field 'atyInsuranceMoney'", DrawTextView.class);
    target.atyServiceMoney = Utils.findRequiredViewAsType(source, R.id.aty_service_money, "field 'atyServiceMoney'", DrawTextView.class);
    target.agree_remind = Utils.findRequiredViewAsType(source, R.id.agree_remind, "field 'agree_remind'", TextView.class);
    target.aty_rent_integral_price = Utils.findRequiredViewAsType(source, R.id.aty_rent_integral_price, "field 'aty_rent_integral_price'", TextView.class);
    target.aty_plate_numbers = Utils.findRequiredViewAsType(source, R.id.aty_plate_numbers, "field 'aty_plate_numbers'", TextView.class);
    // These four views have a handler but no field in the activity, so only the listener is
    // attached and the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.aty_evaluate_car, "method 'onViewClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_service_network, "method 'onViewClicked'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_deposit_refund, "method 'onViewClicked'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "method 'onViewClicked'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means an overriding subclass must still call this, or the fields and listeners would
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    RentCarOrderDetailActivity target = this.target;
    // A second call fails fast instead of touching the stored views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the per-field cleanup runs.
    this.target = null;

    // After this, activity code that touches these fields will meet null.
    target.atyOrderDetailTopBar = null;
    target.atyOrderNumber = null;
    target.atyOrderState = null;
    target.atyRentStartDate = null;
    target.atyRentEndDate = null;
    target.atyStartLocation = null;
    target.atyEndLocation = null;
    target.atyTakeCarWay = null;
    target.atyReturnCarWay = null;
    target.atyCarImage = null;
    target.atyCarName = null;
    target.atyCarState = null;
    target.atyCarInfo = null;
    target.atyRentCarMoney = null;
    target.atyRentCharterPrice = null;
    target.atyRentCarDiscountCoupon = null;
    target.atyRentCarPriceExplain = null;
    target.atyRentCarPriceExplainDetail = null;
    target.atyRentCarCashPrice = null;
    target.atyCarCashMoney = null;
    target.atyRentCarTotalPrice = null;
    target.atyOrderCancelRule = null;
    target.atyCancelOrder = null;
    target.llFunctionLayout = null;
    target.statusLayout = null;
    target.atyInsuranceMoney = null;
    target.atyServiceMoney = null;
    target.agree_remind = null;
    target.aty_rent_integral_price = null;
    target.aty_plate_numbers = null;

    // Listeners are detached before the references are dropped because each listener holds the
    // activity, and a view that outlives the binding would otherwise keep it reachable.
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
  }
}
