/*
 * Connects MyShareCarOrderDetailActivity to its layout. The constructor looks up each required
 * view by resource id, casts it to the field's declared type and stores it in the activity. It
 * also wires three clickable views to the activity's onViewClicked, xiaoxiClicked and
 * phoneClicked. unbind reverses this by clearing the activity's fields and detaching the
 * listeners. Construct the binding once the layout is in place, and unbind it only once.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class MyShareCarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyShareCarOrderDetailActivity target;

  /**
   * Clickable views are kept here because unbind must remove their listeners; iv_xiaoxi and
   * iv_phone get no field in the activity, so these are the only handles to them.
   */
  private View atyCarStateView;

  private View xiaoxiView;

  private View phoneView;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree; if the content view is not yet set, the required-view lookups fail.
   */
  public MyShareCarOrderDetailActivity_ViewBinding(MyShareCarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShareCarOrderDetailActivity_ViewBinding(final MyShareCarOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so the listener can be attached,
    // then cast wherever the activity also needs a typed field.
    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the layout must contain every one of these ids.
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
    // The car-state text is both a field and a click target, and the description names both uses
    // so a failed lookup reports them.
    view = Utils.findRequiredView(source, R.id.aty_car_state, "field 'atyCarState' and method 'onViewClicked'");
    target.atyCarState = Utils.castView(view, R.id.aty_car_state, "field 'atyCarState'", TextView.class);
    atyCarStateView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.atyCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_car_info, "field 'atyCarInfo'", TextView.class);
    target.atyRentCarMoney = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_money, "field 'atyRentCarMoney'", TextView.class);
    target.atyRentCharterPrice = Utils.findRequiredViewAsType(source, R.id.aty_rent_charter_price, "field 'atyRentCharterPrice'", TextView.class);
    // The coupon row is bound as a CheckBox, unlike the surrounding price texts, so the layout
    // must hold a CheckBox at this id.
    target.atyRentCarDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.aty_rent_car_discount_coupon, "field 'atyRentCarDiscountCoupon'", CheckBox.class);
    target.atyOtherMoney = Utils.findRequiredViewAsType(source, R.id.aty_other_money, "field 'atyOtherMoney'", TextView.class);
    target.atyAssurancePrice = Utils.findRequiredViewAsType(source, R.id.aty_assurance_price, "field 'atyAssurancePrice'", TextView.class);
    target.atyServicePrice = Utils.findRequiredViewAsType(source, R.id.aty_service_price, "field 'atyServicePrice'", TextView.class);
    target.atyDepositPrice = Utils.findRequiredViewAsType(source, R.id.aty_deposit_price, "field 'atyDepositPrice'", TextView.class);
    target.atyTotalPrice = Utils.findRequiredViewAsType(source, R.id.aty_total_price, "field 'atyTotalPrice'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "method 'xiaoxiClicked'");
    xiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaoxiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'phoneClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyShareCarOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity.
    this.target = null;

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
    target.atyOtherMoney = null;
    target.atyAssurancePrice = null;
    target.atyServicePrice = null;
    target.atyDepositPrice = null;
    target.atyTotalPrice = null;
    target.statusLayout = null;

    // The listeners capture target, so leaving them on the still-attached views would keep the
    // activity reachable after unbind.
    atyCarStateView.setOnClickListener(null);
    atyCarStateView = null;
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
