/*
 * Looks up the views of a car-sharing detail screen by resource ID and stores them in the
 * activity's fields, and later clears those fields again. A binding is built once, either from the
 * activity alone or from an explicit root view, and assigns every field in a fixed order. The
 * object keeps one piece of state, the activity it filled, and `unbind` uses it to null the same
 * fields in the same order. `unbind` may run only once per binding, and only after construction
 * has finished.
 */
package com.melbelia.veterantravel.ui.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.Toolbar;

public class CommonShareCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding filled. It stays non-null from construction until the first
   * `unbind` call, which sets it to null so that a second call can detect it.
   */
  private CommonShareCarDetailActivity target;

  /**
   * Uses the window's decor view as the root to search. The activity's layout therefore has to be
   * set before this constructor runs, or the required lookups below fail.
   */
  public CommonShareCarDetailActivity_ViewBinding(CommonShareCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches below `source`, so all the IDs used here must exist in that view's
   * hierarchy. Nothing is cached apart from the target reference.
   */
  public CommonShareCarDetailActivity_ViewBinding(CommonShareCarDetailActivity target,
      View source) {
    // Stored before the lookups begin. If a lookup then throws, `target` is already set, but the
    // caller never receives this binding.
    this.target = target;

    // `findRequiredViewAsType` throws `IllegalStateException` if the ID is absent or the view is
    // not of the given class, and quotes the field description in the message. For example, if the
    // layout has no `aty_share_toolbar`, construction stops at this first line and no field is
    // assigned.
    target.atyShareToolbar = Utils.findRequiredViewAsType(source, R.id.aty_share_toolbar, "field 'atyShareToolbar'", Toolbar.class);
    // Both detection fields are bound as plain `TextView`s. Declaring either of them as a
    // `DrawTextView` in the activity would not match the class passed here.
    target.atyDetectionDate = Utils.findRequiredViewAsType(source, R.id.aty_detection_date, "field 'atyDetectionDate'", TextView.class);
    target.atyDetectionGrade = Utils.findRequiredViewAsType(source, R.id.aty_detection_grade, "field 'atyDetectionGrade'", TextView.class);
    // The vehicle attributes, from plate number through driving licence number, are all bound as
    // `DrawTextView`. The layout must declare a view of that class or a subclass under each ID, or
    // the type check throws.
    target.atyPlateNumbers = Utils.findRequiredViewAsType(source, R.id.aty_plate_numbers, "field 'atyPlateNumbers'", DrawTextView.class);
    target.atyCarBelongType = Utils.findRequiredViewAsType(source, R.id.aty_car_belong_type, "field 'atyCarBelongType'", DrawTextView.class);
    target.atyCarBrand = Utils.findRequiredViewAsType(source, R.id.aty_car_brand, "field 'atyCarBrand'", DrawTextView.class);
    target.atyCarType = Utils.findRequiredViewAsType(source, R.id.aty_car_type, "field 'atyCarType'", DrawTextView.class);
    target.atyCarColor = Utils.findRequiredViewAsType(source, R.id.aty_car_color, "field 'atyCarColor'", DrawTextView.class);
    target.atyCarGearType = Utils.findRequiredViewAsType(source, R.id.aty_car_gear_type, "field 'atyCarGearType'", DrawTextView.class);
    target.atySeatNumber = Utils.findRequiredViewAsType(source, R.id.aty_seat_number, "field 'atySeatNumber'", DrawTextView.class);
    target.atyCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.aty_car_register_date, "field 'atyCarRegisterDate'", DrawTextView.class);
    target.atyCarDurableYears = Utils.findRequiredViewAsType(source, R.id.aty_car_durable_years, "field 'atyCarDurableYears'", DrawTextView.class);
    target.atyCarAge = Utils.findRequiredViewAsType(source, R.id.aty_car_age, "field 'atyCarAge'", DrawTextView.class);
    target.atyCarEngine = Utils.findRequiredViewAsType(source, R.id.aty_car_engine, "field 'atyCarEngine'", DrawTextView.class);
    target.atyCarGasoline = Utils.findRequiredViewAsType(source, R.id.aty_car_gasoline, "field 'atyCarGasoline'", DrawTextView.class);
    target.atyDrivingLicenceNumber = Utils.findRequiredViewAsType(source, R.id.aty_driving_licence_number, "field 'atyDrivingLicenceNumber'", DrawTextView.class);
    // Document and vehicle photo slots are bound as `ImageView`, in a run that ends at
    // `atyCarConsoleImage`. A lookup failing partway leaves the earlier fields assigned and the
    // later ones untouched.
    target.atyDrivingLicenceFrontImage = Utils.findRequiredViewAsType(source, R.id.aty_driving_licence_front_image, "field 'atyDrivingLicenceFrontImage'", ImageView.class);
    target.atyDrivingLicenceBackImage = Utils.findRequiredViewAsType(source, R.id.aty_driving_licence_back_image, "field 'atyDrivingLicenceBackImage'", ImageView.class);
    target.atyCommercialInsuranceImage = Utils.findRequiredViewAsType(source, R.id.aty_commercial_insurance_image, "field 'atyCommercialInsuranceImage'", ImageView.class);
    target.atyTrafficInsuranceImage = Utils.findRequiredViewAsType(source, R.id.aty_traffic_insurance_image, "field 'atyTrafficInsuranceImage'", ImageView.class);
    target.atyCarefulLogoImage = Utils.findRequiredViewAsType(source, R.id.aty_careful_logo_image, "field 'atyCarefulLogoImage'", ImageView.class);
    target.atyCarFrontImage = Utils.findRequiredViewAsType(source, R.id.aty_car_front_image, "field 'atyCarFrontImage'", ImageView.class);
    target.atyCarBackImage = Utils.findRequiredViewAsType(source, R.id.aty_car_back_image, "field 'atyCarBackImage'", ImageView.class);
    target.atyCarLeftImage = Utils.findRequiredViewAsType(source, R.id.aty_car_left_image, "field 'atyCarLeftImage'", ImageView.class);
    target.atyCarRightImage = Utils.findRequiredViewAsType(source, R.id.aty_car_right_image, "field 'atyCarRightImage'", ImageView.class);
    target.atyCarInsideImage = Utils.findRequiredViewAsType(source, R.id.aty_car_inside_image, "field 'atyCarInsideImage'", ImageView.class);
    target.atyCarFrontBoxImage = Utils.findRequiredViewAsType(source, R.id.aty_car_front_box_image, "field 'atyCarFrontBoxImage'", ImageView.class);
    target.atyBackBoxImage = Utils.findRequiredViewAsType(source, R.id.aty_back_box_image, "field 'atyBackBoxImage'", ImageView.class);
    target.atyCarConsoleImage = Utils.findRequiredViewAsType(source, R.id.aty_car_console_image, "field 'atyCarConsoleImage'", ImageView.class);
    // Owner identity, phone and address views, with the two card images placed between the card
    // number and the address. Their order here is mirrored one for one in `unbind`.
    target.atyOwnerName = Utils.findRequiredViewAsType(source, R.id.aty_owner_name, "field 'atyOwnerName'", DrawTextView.class);
    target.atyOwnerPhone = Utils.findRequiredViewAsType(source, R.id.aty_owner_phone, "field 'atyOwnerPhone'", DrawTextView.class);
    target.atyOwnerCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_owner_card_number, "field 'atyOwnerCardNumber'", DrawTextView.class);
    target.atyCardImageFront = Utils.findRequiredViewAsType(source, R.id.aty_card_image_front, "field 'atyCardImageFront'", ImageView.class);
    target.atyCardImageBack = Utils.findRequiredViewAsType(source, R.id.aty_card_image_back, "field 'atyCardImageBack'", ImageView.class);
    target.atyOwnerAddress = Utils.findRequiredViewAsType(source, R.id.aty_owner_address, "field 'atyOwnerAddress'", DrawTextView.class);
    // Emergency-contact fields, bound the same way as the owner fields above.
    target.atyContactName = Utils.findRequiredViewAsType(source, R.id.aty_contact_name, "field 'atyContactName'", DrawTextView.class);
    target.atyContactPhone = Utils.findRequiredViewAsType(source, R.id.aty_contact_phone, "field 'atyContactPhone'", DrawTextView.class);
    target.atyContactCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_contact_card_number, "field 'atyContactCardNumber'", DrawTextView.class);
    target.atyContactRelationship = Utils.findRequiredViewAsType(source, R.id.aty_contact_relationship, "field 'atyContactRelationship'", DrawTextView.class);
    // Sharing period, the three rent prices, the advance-reserve date and the distance
    // restriction, all bound as `DrawTextView`.
    target.atyShareStartDate = Utils.findRequiredViewAsType(source, R.id.aty_share_start_date, "field 'atyShareStartDate'", DrawTextView.class);
    target.atyShareEndDate = Utils.findRequiredViewAsType(source, R.id.aty_share_end_date, "field 'atyShareEndDate'", DrawTextView.class);
    target.atyHourRentPrice = Utils.findRequiredViewAsType(source, R.id.aty_hour_rent_price, "field 'atyHourRentPrice'", DrawTextView.class);
    target.atyDayRentPrice = Utils.findRequiredViewAsType(source, R.id.aty_day_rent_price, "field 'atyDayRentPrice'", DrawTextView.class);
    target.atyMonthRentPrice = Utils.findRequiredViewAsType(source, R.id.aty_month_rent_price, "field 'atyMonthRentPrice'", DrawTextView.class);
    target.atyAdvanceReserveDate = Utils.findRequiredViewAsType(source, R.id.aty_advance_reserve_date, "field 'atyAdvanceReserveDate'", DrawTextView.class);
    target.atyRestrictionDistance = Utils.findRequiredViewAsType(source, R.id.aty_restriction_distance, "field 'atyRestrictionDistance'", DrawTextView.class);
    // The hour, day and month demand views parallel the three price views above, and each uses its
    // own ID.
    target.atyHourRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_hour_rent_demand, "field 'atyHourRentDemand'", DrawTextView.class);
    target.atyDayRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_day_rent_demand, "field 'atyDayRentDemand'", DrawTextView.class);
    target.atyMonthRentDemand = Utils.findRequiredViewAsType(source, R.id.aty_month_rent_demand, "field 'atyMonthRentDemand'", DrawTextView.class);
    target.atyShareNetworkName = Utils.findRequiredViewAsType(source, R.id.aty_share_network_name, "field 'atyShareNetworkName'", DrawTextView.class);
    // These four pickup and return options are the only `CheckBox` bindings. The activity fields
    // must be typed `CheckBox` or a supertype for these assignments to compile.
    target.atyHomeDeliveryBox = Utils.findRequiredViewAsType(source, R.id.aty_home_delivery_box, "field 'atyHomeDeliveryBox'", CheckBox.class);
    target.atyNetworkTakeCarBox = Utils.findRequiredViewAsType(source, R.id.aty_network_take_car_box, "field 'atyNetworkTakeCarBox'", CheckBox.class);
    target.atyHomeReturnBox = Utils.findRequiredViewAsType(source, R.id.aty_home_return_box, "field 'atyHomeReturnBox'", CheckBox.class);
    target.atyNetworkReturnCarBox = Utils.findRequiredViewAsType(source, R.id.aty_network_return_car_box, "field 'atyNetworkReturnCarBox'", CheckBox.class);
    // `atyOwnerSay` is bound as a plain `TextView`, unlike the `DrawTextView` owner fields above.
    target.atyOwnerSay = Utils.findRequiredViewAsType(source, R.id.aty_owner_say, "field 'atyOwnerSay'", TextView.class);
    // The field name here is in snake case while the rest use the `aty` prefix. The assignment
    // only has to match the activity's field name exactly, and the description string must match
    // for error messages to be accurate.
    target.agree_remind = Utils.findRequiredViewAsType(source, R.id.agree_remind, "field 'agree_remind'", TextView.class);
  }

  /**
   * Releases the view references this binding placed on the activity. It is meant for when the
   * activity is being torn down.
   */
  @Override
  public void unbind() {
    // Copied into a local first so that the instance field can be cleared before the views are
    // nulled.
    CommonShareCarDetailActivity target = this.target;
    // A second call throws, because the first call already set `this.target` to null. Callers must
    // therefore invoke this at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its reference to the activity
    // even though the field clearing that follows cannot fail.
    this.target = null;

    // Each field assigned in the constructor is set back to null here. A field added to the
    // constructor but not here would keep its view reachable from the activity after unbinding.
    target.atyShareToolbar = null;
    target.atyDetectionDate = null;
    target.atyDetectionGrade = null;
    target.atyPlateNumbers = null;
    target.atyCarBelongType = null;
    target.atyCarBrand = null;
    target.atyCarType = null;
    target.atyCarColor = null;
    target.atyCarGearType = null;
    target.atySeatNumber = null;
    target.atyCarRegisterDate = null;
    target.atyCarDurableYears = null;
    target.atyCarAge = null;
    target.atyCarEngine = null;
    target.atyCarGasoline = null;
    target.atyDrivingLicenceNumber = null;
    // The image fields are nulled as a block, like the text fields, so the activity holds none of
    // the views afterwards.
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
    target.atyOwnerName = null;
    target.atyOwnerPhone = null;
    target.atyOwnerCardNumber = null;
    target.atyCardImageFront = null;
    target.atyCardImageBack = null;
    target.atyOwnerAddress = null;
    target.atyContactName = null;
    target.atyContactPhone = null;
    target.atyContactCardNumber = null;
    target.atyContactRelationship = null;
    target.atyShareStartDate = null;
    target.atyShareEndDate = null;
    target.atyHourRentPrice = null;
    target.atyDayRentPrice = null;
    target.atyMonthRentPrice = null;
    target.atyAdvanceReserveDate = null;
    target.atyRestrictionDistance = null;
    target.atyHourRentDemand = null;
    target.atyDayRentDemand = null;
    target.atyMonthRentDemand = null;
    target.atyShareNetworkName = null;
    // The checkbox fields are cleared too, so no `CheckBox` stays referenced by the activity.
    target.atyHomeDeliveryBox = null;
    target.atyNetworkTakeCarBox = null;
    target.atyHomeReturnBox = null;
    target.atyNetworkReturnCarBox = null;
    target.atyOwnerSay = null;
    // Last field cleared. After this line the activity holds no references from this binding, and
    // any later access to these fields reads null.
    target.agree_remind = null;
  }
}
