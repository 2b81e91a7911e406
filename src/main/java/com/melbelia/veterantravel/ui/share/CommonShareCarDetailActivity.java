/*
 * Shows the full record of one shared car, passed as a RentCar in the intent extra
 * "rent_car_info". initView fills text rows, loads document and car photos with Glide, and sets
 * the pickup and return checkboxes from comma-separated codes. Tapping the agreement text opens
 * WebActivity with the session id and the agreement serial number. The toolbar's right button
 * opens ApplyForShareActivity in edit mode, unless the car is listed and currently not rentable.
 */
package com.melbelia.veterantravel.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.Toolbar;

/**
 * 功能：普通共享车辆详情
 */
public class CommonShareCarDetailActivity extends BaseActivity {

    Toolbar atyShareToolbar;
    TextView atyDetectionDate; // 1、检测日期
    TextView atyDetectionGrade;   // 是否通过检测
    DrawTextView atyPlateNumbers; // 2、车牌号
    DrawTextView atyCarBelongType; // 3、挂靠类型
    DrawTextView atyCarBrand; // 4、车辆品牌
    DrawTextView atyCarType; // 5、车辆型号
    DrawTextView atyCarColor; // 6、车身颜色
    DrawTextView atyCarGearType;   // 7、变速箱类型
    DrawTextView atySeatNumber; // 8、座位数量
    DrawTextView atyCarRegisterDate; // 9、初次登记日期
    DrawTextView atyCarDurableYears; // 10、使用年限
    DrawTextView atyCarAge; // 11、车龄
    DrawTextView atyCarEngine; // 12、发动机
    DrawTextView atyCarGasoline; // 13、燃油类型
    DrawTextView atyDrivingLicenceNumber; // 14、车辆证件号
    ImageView atyDrivingLicenceFrontImage; // 15、行驶证-正面
    ImageView atyDrivingLicenceBackImage; // 16、行驶证-背面
    ImageView atyCommercialInsuranceImage; // 17、商业保险凭证
    ImageView atyTrafficInsuranceImage; // 18、交强保险凭证
    ImageView atyCarefulLogoImage; // 19、年检标志
    ImageView atyCarFrontImage; // 20、车辆正面
    ImageView atyCarBackImage; // 21、车辆后面
    ImageView atyCarLeftImage; //22、车辆左面
    ImageView atyCarRightImage; // 23、车辆右面
    ImageView atyCarConsoleImage; // 24、行车仪表盘照片
    ImageView atyCarFrontBoxImage; // 25、前备箱照片
    ImageView atyBackBoxImage; // 26、后备箱照片
    ImageView atyCarInsideImage; // 27、车内照片
    DrawTextView atyOwnerName; // 28、车主姓名
    DrawTextView atyOwnerPhone; // 29、车主电话
    DrawTextView atyOwnerCardNumber; // 30、身份证号码
    ImageView atyCardImageFront; // 31、身份证-正面
    ImageView atyCardImageBack; // 32、身份证-背面
    DrawTextView atyOwnerAddress; // 33、居住地址
    DrawTextView atyContactName; // 34、紧急联系人
    DrawTextView atyContactPhone; // 35、紧急联系人电话
    DrawTextView atyContactCardNumber; // 36、紧急联系人身份证号
    DrawTextView atyContactRelationship; // 37、与紧急联系人关系
    DrawTextView atyShareStartDate; // 38、车辆可以开始共享的日期
    DrawTextView atyShareEndDate; // 39、车辆可以结束共享的日期
    DrawTextView atyHourRentPrice; // 40、小时租金
    DrawTextView atyDayRentPrice; // 41、日租金
    DrawTextView atyMonthRentPrice; // 42、月租金
    DrawTextView atyAdvanceReserveDate; // 43、提前预定
    DrawTextView atyRestrictionDistance; // 44、限定公里数
    DrawTextView atyHourRentDemand; // 45、小时租金适合需求
    DrawTextView atyDayRentDemand; // 46、日租金适合需求
    DrawTextView atyMonthRentDemand; // 47、月租金适合需求
    DrawTextView atyShareNetworkName; //48、站点
    //获取车辆方式
    CheckBox atyHomeDeliveryBox; // 66、送车上门
    CheckBox atyNetworkTakeCarBox; // 67、网点取车
    //车辆归还方式
    CheckBox atyHomeReturnBox; // 68、上门取车
    CheckBox atyNetworkReturnCarBox; // 69、网点还车
    TextView atyOwnerSay; // 70、车主留言
    TextView agree_remind;
    /**
     * Assigned in initView; both click handlers read it later, so it must be set before any tap.
     */
    private RentCar rentCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_common_share_car_detail;
    }

    @Override
    public void initView(View view) {
        agree_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session id and agreement serial are appended to the query string exactly as
                // stored, with no encoding.
                String sessionid=SharedPreferencesUtils.getInstance(CommonShareCarDetailActivity.this).getLoginInfo().getSessionid();
                Intent intent=new Intent(CommonShareCarDetailActivity.this,WebActivity.class);
                intent.putExtra("title","车辆共享协议");
                intent.putExtra("url","http://travel-api.example//api/vehicle_mounted/vehicleMountedAgreement.jhtml?sessionid="+sessionid+"&sn="+rentCar.getAgreenment_sn());
                startActivity(intent);
            }
        });

        // The extra must be present; otherwise rentCar is null and the very next call throws
        // NullPointerException.
        rentCar = (RentCar) getIntent().getSerializableExtra("rent_car_info");
        // An empty status means inspection is not finished: the date is blanked and "检测中" is
        // shown. Otherwise the inspection time and the status are shown.
        if ("".equals(rentCar.getSafetyinspectionStatus())) {
            atyDetectionDate.setText("");
            atyDetectionGrade.setText("检测中");
        } else {
            atyDetectionDate.setText(rentCar.getSecuritydetectionTime() + "\t\t" + "通过官方安全检测");
            atyDetectionGrade.setText(rentCar.getSafetyinspectionStatus());
        }
        atyPlateNumbers.setRightText(rentCar.getPlateNumber());//车牌号
        atyCarBelongType.setRightText(rentCar.getAttachedModel());//挂靠类型
        atyCarBrand.setRightText(rentCar.getCarBrand());//车辆品牌
        atyCarType.setRightText(rentCar.getCarModel());//车辆型号
        atyCarColor.setRightText(rentCar.getCarColour());//车身颜色
        atyCarGearType.setRightText(rentCar.getGearType());//变速箱类型
        atySeatNumber.setRightText(rentCar.getSeating());//座位数量
        // Keeps the first 10 characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A
        // shorter string throws StringIndexOutOfBoundsException.
        atyCarRegisterDate.setRightText(rentCar.getRegistrationTime().substring(0, 10));//初次登记日期
        atyCarDurableYears.setRightText(rentCar.getUseYears());//使用年限
        atyCarAge.setRightText(rentCar.getAge());//车龄
        atyCarEngine.setRightText(rentCar.getEngine());//发动机
        atyCarGasoline.setRightText(rentCar.getGasolineType());//燃油类型
        atyDrivingLicenceNumber.setRightText(rentCar.getDrivingLicense());//车辆证件号
        // The vehicle licence list needs at least two images: index 0 is the front, index 1 the
        // back.
        Glide.with(this).load(rentCar.getVehicleLicense().get(0).getImage()).into(atyDrivingLicenceFrontImage); //行驶证正面
        Glide.with(this).load(rentCar.getVehicleLicense().get(1).getImage()).into(atyDrivingLicenceBackImage); //行驶证背面
        Glide.with(this).load(rentCar.getCommercialInsurance().getImage()).into(atyCommercialInsuranceImage); //商业保险凭证
        Glide.with(this).load(rentCar.getTrafficAccidentInsurance().getImage()).into(atyTrafficInsuranceImage); //交强保险凭证
        Glide.with(this).load(rentCar.getSymbolAnnualTrial().getImage()).into(atyCarefulLogoImage);  //年检标志
        // The car photo list needs at least four entries, in the order front, back, left, right.
        Glide.with(this).load(rentCar.getCarPhoto().get(0).getImage()).into(atyCarFrontImage);  //车辆正面
        Glide.with(this).load(rentCar.getCarPhoto().get(1).getImage()).into(atyCarBackImage);  //车辆后面
        Glide.with(this).load(rentCar.getCarPhoto().get(2).getImage()).into(atyCarLeftImage);   //车辆左面
        Glide.with(this).load(rentCar.getCarPhoto().get(3).getImage()).into(atyCarRightImage);   //车辆右面
        atyOwnerName.setRightText(rentCar.getName());//车主姓名
        atyOwnerPhone.setRightText(rentCar.getMobile());//车主电话
        atyOwnerCardNumber.setRightText(rentCar.getIdCard());//身份证号码
        Glide.with(this).load(rentCar.getIdCardImageZ()).into(atyCardImageFront); //身份证正面
        Glide.with(this).load(rentCar.getIdCardImageF()).into(atyCardImageBack);  //身份证反面
        atyOwnerAddress.setRightText(rentCar.getAddress());//居住地址
        atyContactName.setRightText(rentCar.getEmergencyContact());//紧急联系人
        atyContactPhone.setRightText(rentCar.getEmergencycontactMobile());//紧急联系人电话
        atyContactCardNumber.setRightText(rentCar.getEmergencycontactCard());//紧急联系人身份证号
        atyContactRelationship.setRightText(rentCar.getRelationship());//与紧急联系人关系
        atyShareStartDate.setRightText(rentCar.getStartTime());//车辆可以开始共享的日期
        atyShareEndDate.setRightText(rentCar.getEndTime());//车辆可以结束共享的日期
        // String concatenation prints "null" for a missing price instead of failing.
        atyHourRentPrice.setRightText(rentCar.getRentPrice() + "元/小时");//小时租金
        atyDayRentPrice.setRightText(rentCar.getDayPrice() + "元/日");//日租金
        atyMonthRentPrice.setRightText(rentCar.getMonthPrice() + "元/月");//月租金
        // Range text is "start 至 end" plus a unit, padded with tabs.
        atyAdvanceReserveDate.setRightText(rentCar.getPrescheduledStarttime() + "\t\t至" + "\t\t" + rentCar.getPrescheduledEndtime() + "\t\t小时");//提前预定
        atyRestrictionDistance.setRightText(rentCar.getDailyMileage() + "\t\t" + "km");//限定公里数
        atyHourRentDemand.setRightText(rentCar.getRentStarttime() + "\t\t至" + "\t\t" + rentCar.getRentEndtime() + "\t\t小时");//小时租金适合需求
        atyDayRentDemand.setRightText(rentCar.getDayStarttime() + "\t\t至" + "\t\t" + rentCar.getDayEndtime() + "\t\t天");//日租金适合需求
        atyMonthRentDemand.setRightText(rentCar.getMonthStarttime() + "\t\t至" + "\t\t" + rentCar.getMonthEndtime() + "\t\t月");//月租金适合需求
        // The row label comes from the anchored type, and the value is chosen below.
        atyShareNetworkName.setLeftText(rentCar.getAnchoredType());

        // A site id that is neither empty nor "-1" means a site was picked, so its access point is
        // shown. For "-1" or empty, the handover address is shown instead.
        if (!"".equals(rentCar.getWangdainId()) && !"-1".equals(rentCar.getWangdainId())) {
            atyShareNetworkName.setRightText(rentCar.getAccessPoint());
        } else {
            atyShareNetworkName.setRightText(rentCar.getHandoverCaraddress());
        }

        //获取车辆方式
        String[] carTakingStr = rentCar.getCarTaking().split("[,]");
        if (carTakingStr.length == 1) {
            if ("1".equals(carTakingStr[0])) {//送车上门
                atyHomeDeliveryBox.setChecked(true);
                atyNetworkTakeCarBox.setChecked(false);
            } else {
                atyHomeDeliveryBox.setChecked(false);
                atyNetworkTakeCarBox.setChecked(true);
            }
        } else {
            atyHomeDeliveryBox.setChecked(true);
            atyNetworkTakeCarBox.setChecked(true);
        }
        //车辆归还方式
        String[] carReturnModeStr = rentCar.getCarreturnMode().split("[,]");
        if (carReturnModeStr.length == 1) {
            if ("1".equals(carReturnModeStr[0])) {//上门取车
                atyHomeReturnBox.setChecked(true);
                atyNetworkReturnCarBox.setChecked(false);
            } else {
                atyHomeReturnBox.setChecked(false);
                atyNetworkReturnCarBox.setChecked(true);
            }
        } else {
            atyHomeReturnBox.setChecked(true);
            atyNetworkReturnCarBox.setChecked(true);
        }
        atyOwnerSay.setText(rentCar.getOwnerMessage());
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        atyShareToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing is refused only when canRent is not "1" while shangjiaStatus is "1". For
                // example, "0" and "1" show "车辆租赁中".
                if (!"1".equals(rentCar.getCanRent()) && "1".equals(rentCar.getShangjiaStatus())) {
                    toast("车辆租赁中");
                } else {
                    // The shared mIntent is reused with edit mode and the same RentCar. finish
                    // closes this screen, so going back from the editor skips it.
                    mIntent.setClass(CommonShareCarDetailActivity.this, ApplyForShareActivity.class);
                    mIntent.putExtra("intente_type", "edit_share_car_info");
                    mIntent.putExtra("rent_car_info", rentCar);
                    startActivity(mIntent);
                    finish();
                }
            }
        });
    }
}
