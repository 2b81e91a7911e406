/*
 * Wires an activity's view fields to views found under a root view, and sends taps on a chosen set
 * of those views to the activity's onViewClicked method. The constructor does every lookup and
 * listener registration at once, so the layout must already be inflated under the root. Views that
 * get a listener are also kept in this object's own fields, which are only needed later by unbind.
 * Unbind reverses the wiring: it clears the activity's fields, detaches each stored listener and
 * drops the stored views. It may be called only once per instance.
 */
package com.melbelia.veterantravel.ui.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.frame.android.widget.Toolbar;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when its views go away.
 * Apart from target, every field is written in the constructor and read only in unbind.
 */
public class ApplyForShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null. A null value marks the bindings
   * as already cleared, and a second unbind call checks it to throw.
   */
  private ApplyForShareActivity target;

  /**
   * Each view field of this kind holds a view that received a click listener. unbind needs it to
   * call setOnClickListener(null) on exactly the views that got one. The names are used as they
   * stand; only unbind reads them.
   */
  private View view7f08017a;

  private View view7f08005e;

  private View view7f08005f;

  private View view7f080069;

  private View view7f080075;

  private View view7f0800ee;

  private View view7f080068;

  private View view7f0800cd;

  private View view7f0800cb;

  private View view7f08009d;

  private View view7f0801ee;

  private View view7f080085;

  private View view7f080067;

  private View view7f08005d;

  private View view7f08006d;

  private View view7f080077;

  private View view7f08006c;

  private View view7f080066;

  private View view7f08004b;

  private View view7f080063;

  private View view7f080083;

  private View view7f080082;

  private View view7f08016c;

  private View view7f0801d5;

  private View view7f0801d1;

  private View view7f080184;

  private View view7f080151;

  private View view7f0801c6;

  private View view7f08012c;

  private View view7f0801dc;

  private View view7f08012d;

  private View view7f080040;

  /**
   * Uses the activity's window decor view as the search root. This means setContentView must
   * already have run: otherwise the required lookups below find nothing and throw before any field
   * is set.
   */
  public ApplyForShareActivity_ViewBinding(ApplyForShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls onViewClicked on
   * it. The listener therefore reaches the activity through this parameter, not through
   * this.target. Lookups run in source order, and a missing view throws at that step. Fields
   * assigned before the failing lookup stay set, and no later field is assigned.
   */
  public ApplyForShareActivity_ViewBinding(final ApplyForShareActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so the same reference can be cast into the
    // activity field, stored here and given a listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it in one step. It throws
    // IllegalStateException if the view is absent or of another type, and the quoted text names
    // the field in that message.
    target.atyApplyShareToolbar = Utils.findRequiredViewAsType(source, R.id.aty_apply_share_toolbar, "field 'atyApplyShareToolbar'", Toolbar.class);
    // For clickable views the lookup and the cast are split. The uncast View is what gets stored
    // and what receives the listener. The description string names both the field and
    // onViewClicked, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.aty_plate_select, "field 'atyPlateSelect' and method 'onViewClicked'");
    target.atyPlateSelect = Utils.castView(view, R.id.aty_plate_select, "field 'atyPlateSelect'", DrawTextView.class);
    // Stored so unbind can remove the listener from this exact view later, even after the activity
    // field has been set to null.
    view7f08017a = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one's handling
    // finishes. Taps on different clickable views here all pass through this same filter. doClick
    // passes the tapped view along, so onViewClicked must branch on its id to know which control
    // was used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no listener: this EditText is only read or written by the activity, and
    // taps on it never reach onViewClicked.
    target.atyInputPlateNumbers = Utils.findRequiredViewAsType(source, R.id.aty_input_plate_numbers, "field 'atyInputPlateNumbers'", EditText.class);
    // Same pattern as the plate selector: a DrawTextView that acts as a tappable selector, sending
    // its tap to the shared handler.
    view = Utils.findRequiredView(source, R.id.aty_car_belong_type, "field 'atyCarBelongType' and method 'onViewClicked'");
    target.atyCarBelongType = Utils.castView(view, R.id.aty_car_belong_type, "field 'atyCarBelongType'", DrawTextView.class);
    view7f08005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_brand, "field 'atyCarBrand' and method 'onViewClicked'");
    target.atyCarBrand = Utils.castView(view, R.id.aty_car_brand, "field 'atyCarBrand'", DrawTextView.class);
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound without a click listener here. Any item-click handling for it has to be
    // registered by the activity itself.
    target.atyCarBrandGrid = Utils.findRequiredViewAsType(source, R.id.aty_car_brand_grid, "field 'atyCarBrandGrid'", NoScrollGridView.class);
    // The DrawEditView fields in this run (type, colour) are bound for reading and writing only
    // and get no listener.
    target.atyInputCarType = Utils.findRequiredViewAsType(source, R.id.aty_input_car_type, "field 'atyInputCarType'", DrawEditView.class);
    target.atyInputCarColor = Utils.findRequiredViewAsType(source, R.id.aty_input_car_color, "field 'atyInputCarColor'", DrawEditView.class);
    view = Utils.findRequiredView(source, R.id.aty_car_gear_type, "field 'atyCarGearType' and method 'onViewClicked'");
    target.atyCarGearType = Utils.castView(view, R.id.aty_car_gear_type, "field 'atyCarGearType'", DrawTextView.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seat number is a DrawEditView with no listener, unlike the register-date field right after
    // it, which is tappable.
    target.atyInputSeatNumber = Utils.findRequiredViewAsType(source, R.id.aty_input_seat_number, "field 'atyInputSeatNumber'", DrawEditView.class);
    view = Utils.findRequiredView(source, R.id.aty_car_register_date, "field 'atyCarRegisterDate' and method 'onViewClicked'");
    target.atyCarRegisterDate = Utils.castView(view, R.id.aty_car_register_date, "field 'atyCarRegisterDate'", DrawTextView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // atyCarDurableYears is an editable DrawEditView with no listener. The next field,
    // atyInputCarAge, is a DrawTextView with a click listener despite its name. onViewClicked
    // therefore sees taps on it but not on this one.
    target.atyCarDurableYears = Utils.findRequiredViewAsType(source, R.id.aty_car_durable_years, "field 'atyCarDurableYears'", DrawEditView.class);
    view = Utils.findRequiredView(source, R.id.aty_input_car_age, "field 'atyInputCarAge' and method 'onViewClicked'");
    target.atyInputCarAge = Utils.castView(view, R.id.aty_input_car_age, "field 'atyInputCarAge'", DrawTextView.class);
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Engine is typed in directly; gasoline, bound next, is picked through a tap on a
    // DrawTextView.
    target.atyCarEngine = Utils.findRequiredViewAsType(source, R.id.aty_car_engine, "field 'atyCarEngine'", DrawEditView.class);
    view = Utils.findRequiredView(source, R.id.aty_car_gasoline, "field 'atyCarGasoline' and method 'onViewClicked'");
    target.atyCarGasoline = Utils.castView(view, R.id.aty_car_gasoline, "field 'atyCarGasoline'", DrawTextView.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyInputDrivingLicenceNumber = Utils.findRequiredViewAsType(source, R.id.aty_input_driving_licence_number, "field 'atyInputDrivingLicenceNumber'", DrawEditView.class);
    // From here on a series of ImageViews each get the same forwarding listener. All of them reach
    // one onViewClicked call, so adding an image here also needs a matching id case in that
    // method, or taps on it do nothing.
    view = Utils.findRequiredView(source, R.id.aty_driving_licence_front_image, "field 'atyDrivingLicenceFrontImage' and method 'onViewClicked'");
    target.atyDrivingLicenceFrontImage = Utils.castView(view, R.id.aty_driving_licence_front_image, "field 'atyDrivingLicenceFrontImage'", ImageView.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_driving_licence_back_image, "field 'atyDrivingLicenceBackImage' and method 'onViewClicked'");
    target.atyDrivingLicenceBackImage = Utils.castView(view, R.id.aty_driving_licence_back_image, "field 'atyDrivingLicenceBackImage'", ImageView.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound and stored like the licence images; its tap also arrives at onViewClicked with this
    // view as the argument.
    view = Utils.findRequiredView(source, R.id.aty_commercial_insurance_image, "field 'atyCommercialInsuranceImage' and method 'onViewClicked'");
    target.atyCommercialInsuranceImage = Utils.castView(view, R.id.aty_commercial_insurance_image, "field 'atyCommercialInsuranceImage'", ImageView.class);
    view7f08009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_traffic_insurance_image, "field 'atyTrafficInsuranceImage' and method 'onViewClicked'");
    target.atyTrafficInsuranceImage = Utils.castView(view, R.id.aty_traffic_insurance_image, "field 'atyTrafficInsuranceImage'", ImageView.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_careful_logo_image, "field 'atyCarefulLogoImage' and method 'onViewClicked'");
    target.atyCarefulLogoImage = Utils.castView(view, R.id.aty_careful_logo_image, "field 'atyCarefulLogoImage'", ImageView.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each car photo slot below repeats the pattern: cast to ImageView, keep the View for unbind,
    // forward the tap.
    view = Utils.findRequiredView(source, R.id.aty_car_front_image, "field 'atyCarFrontImage' and method 'onViewClicked'");
    target.atyCarFrontImage = Utils.castView(view, R.id.aty_car_front_image, "field 'atyCarFrontImage'", ImageView.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_back_image, "field 'atyCarBackImage' and method 'onViewClicked'");
    target.atyCarBackImage = Utils.castView(view, R.id.aty_car_back_image, "field 'atyCarBackImage'", ImageView.class);
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_left_image, "field 'atyCarLeftImage' and method 'onViewClicked'");
    target.atyCarLeftImage = Utils.castView(view, R.id.aty_car_left_image, "field 'atyCarLeftImage'", ImageView.class);
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_right_image, "field 'atyCarRightImage' and method 'onViewClicked'");
    target.atyCarRightImage = Utils.castView(view, R.id.aty_car_right_image, "field 'atyCarRightImage'", ImageView.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_inside_image, "field 'atyCarInsideImage' and method 'onViewClicked'");
    target.atyCarInsideImage = Utils.castView(view, R.id.aty_car_inside_image, "field 'atyCarInsideImage'", ImageView.class);
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_front_box_image, "field 'atyCarFrontBoxImage' and method 'onViewClicked'");
    target.atyCarFrontBoxImage = Utils.castView(view, R.id.aty_car_front_box_image, "field 'atyCarFrontBoxImage'", ImageView.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike its neighbours this id has no car prefix, but it is handled the same way: ImageView
    // field, stored view, forwarding listener.
    view = Utils.findRequiredView(source, R.id.aty_back_box_image, "field 'atyBackBoxImage' and method 'onViewClicked'");
    target.atyBackBoxImage = Utils.castView(view, R.id.aty_back_box_image, "field 'atyBackBoxImage'", ImageView.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_car_console_image, "field 'atyCarConsoleImage' and method 'onViewClicked'");
    target.atyCarConsoleImage = Utils.castView(view, R.id.aty_car_console_image, "field 'atyCarConsoleImage'", ImageView.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Owner name, phone and card number are edit fields with no listener. Only the two card images
    // and the address selector after them are tappable.
    target.atyInputOwnerName = Utils.findRequiredViewAsType(source, R.id.aty_input_owner_name, "field 'atyInputOwnerName'", DrawEditView.class);
    target.atyInputOwnerPhone = Utils.findRequiredViewAsType(source, R.id.aty_input_owner_phone, "field 'atyInputOwnerPhone'", DrawEditView.class);
    target.atyInputOwnerCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_input_owner_card_number, "field 'atyInputOwnerCardNumber'", DrawEditView.class);
    // Card image front and back follow the same image-slot pattern as the car photos above.
    view = Utils.findRequiredView(source, R.id.aty_card_image_front, "field 'atyCardImageFront' and method 'onViewClicked'");
    target.atyCardImageFront = Utils.castView(view, R.id.aty_card_image_front, "field 'atyCardImageFront'", ImageView.class);
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_card_image_back, "field 'atyCardImageBack' and method 'onViewClicked'");
    target.atyCardImageBack = Utils.castView(view, R.id.aty_card_image_back, "field 'atyCardImageBack'", ImageView.class);
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The owner address is a tappable DrawTextView. What the tap opens and how the text is filled
    // in are decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.aty_owner_address, "field 'atyOwnerAddress' and method 'onViewClicked'");
    target.atyOwnerAddress = Utils.castView(view, R.id.aty_owner_address, "field 'atyOwnerAddress'", DrawTextView.class);
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact fields are bound as DrawEditView with no listeners, so they are only filled or
    // read by the activity.
    target.atyContactName = Utils.findRequiredViewAsType(source, R.id.aty_contact_name, "field 'atyContactName'", DrawEditView.class);
    target.atyContactPhone = Utils.findRequiredViewAsType(source, R.id.aty_contact_phone, "field 'atyContactPhone'", DrawEditView.class);
    target.atyContactCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_contact_card_number, "field 'atyContactCardNumber'", DrawEditView.class);
    target.atyContactRelationship = Utils.findRequiredViewAsType(source, R.id.aty_contact_relationship, "field 'atyContactRelationship'", DrawEditView.class);
    // Start and end share dates are tappable DrawTextViews. Both taps arrive at the same handler
    // and must be told apart by view id.
    view = Utils.findRequiredView(source, R.id.aty_share_start_date, "field 'atyShareStartDate' and method 'onViewClicked'");
    target.atyShareStartDate = Utils.castView(view, R.id.aty_share_start_date, "field 'atyShareStartDate'", DrawTextView.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_share_end_date, "field 'atyShareEndDate' and method 'onViewClicked'");
    target.atyShareEndDate = Utils.castView(view, R.id.aty_share_end_date, "field 'atyShareEndDate'", DrawTextView.class);
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the toggle text atyReferencePriceOpen is clickable. The price text bound just after it,
    // atyReferencePrice, gets no listener.
    view = Utils.findRequiredView(source, R.id.aty_reference_price_open, "field 'atyReferencePriceOpen' and method 'onViewClicked'");
    target.atyReferencePriceOpen = Utils.castView(view, R.id.aty_reference_price_open, "field 'atyReferencePriceOpen'", TextView.class);
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyReferencePrice = Utils.findRequiredViewAsType(source, R.id.aty_reference_price, "field 'atyReferencePrice'", TextView.class);
    // Each rent option is a CheckBox paired with a price EditText, and none of them gets a
    // listener here. A change in checked state therefore produces no call into the activity
    // through this binding; their state must be read when needed.
    target.atyHourRentCarBox = Utils.findRequiredViewAsType(source, R.id.aty_hour_rent_car_box, "field 'atyHourRentCarBox'", CheckBox.class);
    target.atyInputHourRentPrice = Utils.findRequiredViewAsType(source, R.id.aty_input_hour_rent_price, "field 'atyInputHourRentPrice'", EditText.class);
    target.atyDayRentCarBox = Utils.findRequiredViewAsType(source, R.id.aty_day_rent_car_box, "field 'atyDayRentCarBox'", CheckBox.class);
    target.atyInputDayRentPrice = Utils.findRequiredViewAsType(source, R.id.aty_input_day_rent_price, "field 'atyInputDayRentPrice'", EditText.class);
    target.atyMonthRentCarBox = Utils.findRequiredViewAsType(source, R.id.aty_month_rent_car_box, "field 'atyMonthRentCarBox'", CheckBox.class);
    target.atyInputMonthRentPrice = Utils.findRequiredViewAsType(source, R.id.aty_input_month_rent_price, "field 'atyInputMonthRentPrice'", EditText.class);
    // Reserve dates, the distance and the hourly, daily and monthly demand ranges are plain
    // EditTexts bound without listeners.
    target.atyInputStartReserveDate = Utils.findRequiredViewAsType(source, R.id.aty_input_start_reserve_date, "field 'atyInputStartReserveDate'", EditText.class);
    target.atyInputEndReserveDate = Utils.findRequiredViewAsType(source, R.id.aty_input_end_reserve_date, "field 'atyInputEndReserveDate'", EditText.class);
    target.atyInputRestrictionDistance = Utils.findRequiredViewAsType(source, R.id.aty_input_restriction_distance, "field 'atyInputRestrictionDistance'", EditText.class);
    target.atyInputStartHourRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_input_start_hour_rent_demand, "field 'atyInputStartHourRentDemand'", EditText.class);
    target.atyInputEndHourRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_input_end_hour_rent_demand, "field 'atyInputEndHourRentDemand'", EditText.class);
    target.atyInputStartDayRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_input_start_day_rent_demand, "field 'atyInputStartDayRentDemand'", EditText.class);
    target.atyInputEndDayRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_input_end_day_rent_demand, "field 'atyInputEndDayRentDemand'", EditText.class);
    target.atyInputStartMonthRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_input_start_month_rent_demand, "field 'atyInputStartMonthRentDemand'", EditText.class);
    target.atyInputEndMonthRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_input_end_month_rent_demand, "field 'atyInputEndMonthRentDemand'", EditText.class);
    // A CheckBox with a click listener: Android's CompoundButton toggles its checked state before
    // it notifies the click listener. onViewClicked therefore already sees the new value when this
    // box is tapped.
    view = Utils.findRequiredView(source, R.id.aty_network_linked, "field 'atyNetworkLinked' and method 'onViewClicked'");
    target.atyNetworkLinked = Utils.castView(view, R.id.aty_network_linked, "field 'atyNetworkLinked'", CheckBox.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain TextView used as a tappable control, unlike the reference price text above, which is
    // display only.
    view = Utils.findRequiredView(source, R.id.aty_select_network, "field 'atySelectNetwork' and method 'onViewClicked'");
    target.atySelectNetwork = Utils.castView(view, R.id.aty_select_network, "field 'atySelectNetwork'", TextView.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as atyNetworkLinked: a CheckBox whose tap reaches onViewClicked after its state has
    // flipped.
    view = Utils.findRequiredView(source, R.id.aty_liberty_terrace, "field 'atyLibertyTerrace' and method 'onViewClicked'");
    target.atyLibertyTerrace = Utils.castView(view, R.id.aty_liberty_terrace, "field 'atyLibertyTerrace'", CheckBox.class);
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four delivery and return CheckBoxes bound next have no listener, unlike the two boxes
    // above, so only their checked state is available to the activity.
    target.atyHomeDeliveryBox = Utils.findRequiredViewAsType(source, R.id.aty_home_delivery_box, "field 'atyHomeDeliveryBox'", CheckBox.class);
    target.atyNetworkTakeCarBox = Utils.findRequiredViewAsType(source, R.id.aty_network_take_car_box, "field 'atyNetworkTakeCarBox'", CheckBox.class);
    target.atyHomeReturnBox = Utils.findRequiredViewAsType(source, R.id.aty_home_return_box, "field 'atyHomeReturnBox'", CheckBox.class);
    target.atyNetworkReturnCarBox = Utils.findRequiredViewAsType(source, R.id.aty_network_return_car_box, "field 'atyNetworkReturnCarBox'", CheckBox.class);
    target.atyInputOwnerSay = Utils.findRequiredViewAsType(source, R.id.aty_input_owner_say, "field 'atyInputOwnerSay'", EditText.class);
    // Submit is a TextView whose tap goes through the same shared handler and debounce as every
    // other control here, so a fast double tap is reduced to one call.
    view = Utils.findRequiredView(source, R.id.aty_submit, "field 'atySubmit' and method 'onViewClicked'");
    target.atySubmit = Utils.castView(view, R.id.aty_submit, "field 'atySubmit'", TextView.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol CheckBox gets no listener. Its state can only be checked when the activity
    // reads it, for example during submit handling.
    target.atyAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.aty_agree_protocol, "field 'atyAgreeProtocol'", CheckBox.class);
    // Bound after the agreement box but handled the same way as the other tappable DrawTextViews.
    view = Utils.findRequiredView(source, R.id.aty_liberty_terrace_address, "field 'atyLibertyTerraceAddress' and method 'onViewClicked'");
    target.atyLibertyTerraceAddress = Utils.castView(view, R.id.aty_liberty_terrace_address, "field 'atyLibertyTerraceAddress'", DrawTextView.class);
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three money TextViews are display-only bindings with no listener.
    target.h_money = Utils.findRequiredViewAsType(source, R.id.h_money, "field 'h_money'", TextView.class);
    target.d_money = Utils.findRequiredViewAsType(source, R.id.d_money, "field 'd_money'", TextView.class);
    target.m_money = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'm_money'", TextView.class);
    // The only lookup with no activity field. The description names just the method, and the view
    // is kept only in view7f080040 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.aty_affiliated_explain, "method 'onViewClicked'");
    view7f080040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once and after the constructor has finished. Once it returns, the
   * activity's bound fields are null and any use of them fails.
   */
  @Override
  public void unbind() {
    ApplyForShareActivity target = this.target;
    // The null check doubles as the already-unbound marker. A second call throws here before it
    // touches any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so the instance is marked as unbound even if a later
    // step throws.
    this.target = null;

    // Sets each of the activity's view fields assigned in the constructor back to null, including
    // display-only ones that never had a listener.
    target.atyApplyShareToolbar = null;
    target.atyPlateSelect = null;
    target.atyInputPlateNumbers = null;
    target.atyCarBelongType = null;
    target.atyCarBrand = null;
    target.atyCarBrandGrid = null;
    target.atyInputCarType = null;
    target.atyInputCarColor = null;
    target.atyCarGearType = null;
    target.atyInputSeatNumber = null;
    target.atyCarRegisterDate = null;
    target.atyCarDurableYears = null;
    target.atyInputCarAge = null;
    target.atyCarEngine = null;
    target.atyCarGasoline = null;
    target.atyInputDrivingLicenceNumber = null;
    target.atyDrivingLicenceFrontImage = null;
    target.atyDrivingLicenceBackImage = null;
    target.atyCommercialInsuranceImage = null;
    target.atyTrafficInsuranceImage = null;
    target.atyCarefulLogoImage = null;
    target.atyCarFrontImage = null;
    target.atyCarBackImage = null;
    target.atyCarLeftImage = null;
    target.atyCarRightImage = null;
    target.atyCarInsideImage = null;
    target.atyCarFrontBoxImage = null;
    target.atyBackBoxImage = null;
    target.atyCarConsoleImage = null;
    target.atyInputOwnerName = null;
    target.atyInputOwnerPhone = null;
    target.atyInputOwnerCardNumber = null;
    target.atyCardImageFront = null;
    target.atyCardImageBack = null;
    target.atyOwnerAddress = null;
    target.atyContactName = null;
    target.atyContactPhone = null;
    target.atyContactCardNumber = null;
    target.atyContactRelationship = null;
    target.atyShareStartDate = null;
    target.atyShareEndDate = null;
    target.atyReferencePriceOpen = null;
    target.atyReferencePrice = null;
    target.atyHourRentCarBox = null;
    target.atyInputHourRentPrice = null;
    target.atyDayRentCarBox = null;
    target.atyInputDayRentPrice = null;
    target.atyMonthRentCarBox = null;
    target.atyInputMonthRentPrice = null;
    target.atyInputStartReserveDate = null;
    target.atyInputEndReserveDate = null;
    target.atyInputRestrictionDistance = null;
    target.atyInputStartHourRentDemand = null;
    target.atyInputEndHourRentDemand = null;
    target.atyInputStartDayRentDemand = null;
    target.atyInputEndDayRentDemand = null;
    target.atyInputStartMonthRentDemand = null;
    target.atyInputEndMonthRentDemand = null;
    target.atyNetworkLinked = null;
    target.atySelectNetwork = null;
    target.atyLibertyTerrace = null;
    target.atyHomeDeliveryBox = null;
    target.atyNetworkTakeCarBox = null;
    target.atyHomeReturnBox = null;
    target.atyNetworkReturnCarBox = null;
    target.atyInputOwnerSay = null;
    target.atySubmit = null;
    target.atyAgreeProtocol = null;
    target.atyLibertyTerraceAddress = null;
    target.h_money = null;
    target.d_money = null;
    target.m_money = null;

    // Detaching is needed even after this.target was cleared. Each listener captured the
    // constructor's target parameter, so a view that keeps its listener still holds a reference to
    // the activity. Each step clears the listener first and then drops this object's own reference
    // to the view.
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    // Last pair, for the view that had a listener but no activity field. Without it that view's
    // listener would keep calling onViewClicked on the old target.
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
  }
}
