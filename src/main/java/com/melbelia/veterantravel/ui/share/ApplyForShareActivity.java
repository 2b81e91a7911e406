/*
 * Collects a car's details, document and car photos, owner and emergency-contact data and rental
 * terms in one long form, then sends them through ApplyForSharePresenter, either as a new sharing
 * application or, when opened with an existing RentCar, as an edit of that car. initView picks the
 * mode from the "intente_type" extra, fills the form from the car in edit mode, builds the brand
 * grid and applies defaults; doOperation then asks the presenter for an upload token, the brand
 * list and, in edit mode, the car type's reference prices, which come back through the ...Success
 * callbacks. Taps on selectors open action sheets, date pickers or child screens whose results
 * return through onActivityResult keyed by request code, and each picked photo is uploaded with
 * the Qiniu upload manager and kept as a URL string field. saveShareInfo checks the sections in
 * form order, stops at the first failure with a toast, and only then builds the joined strings and
 * calls presenter.applyForShare.
 */
package com.melbelia.veterantravel.ui.share;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Brand;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.PoiLocation;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.mvp.presenter.ApplyForSharePresenter;
import com.melbelia.veterantravel.mvp.view.ApplyForShareView;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.ui.net.NetworkActivity;
import com.melbelia.veterantravel.ui.rentcar.RentCarTypeActivity;
import com.melbelia.veterantravel.utils.PictureUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.TimeUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.Toolbar;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 车辆共享申请 主要分为三个部分:1.车辆基本信息2.车辆与证件照片部分3.挂靠信息部分
 */
public class ApplyForShareActivity extends BaseActivity<ApplyForSharePresenter, Object> implements ApplyForShareView<Object> {


    /**
     * Title is set in initView: one text for a new application, another for editing an existing
     * car.
     */
    @BindView(R.id.aty_apply_share_toolbar)
    Toolbar atyApplyShareToolbar;
    /**
     * Shows the province abbreviation picked from provinceCodes; the value itself is kept in
     * provinceCode, which becomes the first character of the submitted plate.
     */
    @BindView(R.id.aty_plate_select)
    DrawTextView atyPlateSelect;//选择车牌
    /**
     * Holds the plate without its province character; saveShareInfo joins provinceCode and this
     * text into the full plate number.
     */
    @BindView(R.id.aty_input_plate_numbers)
    EditText atyInputPlateNumbers;//输入车牌号码
    /**
     * Display only; the chosen type's name and id are kept in carType and carTypeId, filled from
     * the 1020 result or from the car in edit mode.
     */
    @BindView(R.id.aty_car_belong_type)
    DrawTextView atyCarBelongType;//选择所属车型
    /**
     * Stays empty until a car type arrives; then it shows "type: hour | day | month" reference
     * prices or a no-price text.
     */
    @BindView(R.id.aty_reference_price)
    TextView atyReferencePrice;//车型分类参考价格
    /**
     * Tapping this toggles atyReferencePrice and swaps its arrow icon, but only after a car type
     * with price info has been chosen.
     */
    @BindView(R.id.aty_reference_price_open)
    TextView atyReferencePriceOpen;//车型分类参考价格收缩
    /**
     * Both the grid below and the brand action sheet write their choice here and into carBrand.
     */
    @BindView(R.id.aty_car_brand)
    DrawTextView atyCarBrand;//选择车辆品牌
    NoScrollGridView atyCarBrandGrid;
    @BindView(R.id.aty_input_car_type)
    DrawEditView atyInputCarType;//输入车型名称型号
    @BindView(R.id.aty_input_car_color)
    DrawEditView atyInputCarColor;//输入车辆颜色
    @BindView(R.id.aty_car_gear_type)
    DrawTextView atyCarGearType;//选择档位类型
    @BindView(R.id.aty_input_seat_number)
    DrawEditView atyInputSeatNumber;//输入座位数
    @BindView(R.id.aty_car_register_date)
    DrawTextView atyCarRegisterDate;//车辆注册日期
    /**
     * Read back with getRightText at submit and sent as the use-years value; it has no check in
     * saveShareInfo.
     */
    @BindView(R.id.aty_car_durable_years)
    DrawEditView atyCarDurableYears;//车辆持久年限
    /**
     * Picked from the ages sheet; the "年" suffix is stripped before submit, so "3年" is sent as
     * "3".
     */
    @BindView(R.id.aty_input_car_age)
    DrawTextView atyInputCarAge;//输入车辆车龄
    @BindView(R.id.aty_car_engine)
    DrawEditView atyCarEngine;//输入发动机排量
    @BindView(R.id.aty_car_gasoline)
    DrawTextView atyCarGasoline;//选择燃油类型
    @BindView(R.id.aty_input_driving_licence_number)
    DrawEditView atyInputDrivingLicenceNumber;//输入行驶证号码
    @BindView(R.id.aty_driving_licence_front_image)
    ImageView atyDrivingLicenceFrontImage;//行驶证正面照片
    @BindView(R.id.aty_driving_licence_back_image)
    ImageView atyDrivingLicenceBackImage;//行驶证背面照片
    @BindView(R.id.aty_commercial_insurance_image)
    ImageView atyCommercialInsuranceImage;//商业保险保单照片
    @BindView(R.id.aty_traffic_insurance_image)
    ImageView atyTrafficInsuranceImage;//交强险保单照片
    @BindView(R.id.aty_careful_logo_image)
    ImageView atyCarefulLogoImage;//车辆小心标志照片
    @BindView(R.id.aty_car_front_image)
    ImageView atyCarFrontImage;//车辆正面照片
    @BindView(R.id.aty_car_back_image)
    ImageView atyCarBackImage;//车辆背面照片
    @BindView(R.id.aty_car_left_image)
    ImageView atyCarLeftImage;//车辆左侧面照片
    @BindView(R.id.aty_car_right_image)
    ImageView atyCarRightImage;//车辆右侧面照片
    @BindView(R.id.aty_car_inside_image)
    ImageView atyCarInsideImage;//车辆内饰照片
    @BindView(R.id.aty_car_front_box_image)
    ImageView atyCarFrontBoxImage;//车辆前备箱照片
    @BindView(R.id.aty_back_box_image)
    ImageView atyBackBoxImage;//车辆后备箱照片
    @BindView(R.id.aty_car_console_image)
    ImageView atyCarConsoleImage;//车辆中控台照片
    @BindView(R.id.aty_input_owner_name)
    DrawEditView atyInputOwnerName;//输入车主姓名
    @BindView(R.id.aty_input_owner_phone)
    DrawEditView atyInputOwnerPhone;//输入车主手机号
    @BindView(R.id.aty_input_owner_card_number)
    DrawEditView atyInputOwnerCardNumber;//输入车主身份证号码
    @BindView(R.id.aty_card_image_front)
    ImageView atyCardImageFront;//车主身份证正面照片
    @BindView(R.id.aty_card_image_back)
    ImageView atyCardImageBack;//车主身份证背面照片
    @BindView(R.id.aty_owner_address)
    DrawTextView atyOwnerAddress;//车主地址
    @BindView(R.id.aty_contact_name)
    DrawEditView atyContactName;//输入车主联系人姓名
    @BindView(R.id.aty_contact_phone)
    DrawEditView atyContactPhone;//输入车主联系人手机号
    @BindView(R.id.aty_contact_card_number)
    DrawEditView atyContactCardNumber;//输入车主联系人身份证号码
    @BindView(R.id.aty_contact_relationship)
    DrawEditView atyContactRelationship;//输入车主联系人与车主关系
    @BindView(R.id.aty_share_start_date)
    DrawTextView atyShareStartDate;//车辆共享开始挂靠时间
    @BindView(R.id.aty_share_end_date)
    DrawTextView atyShareEndDate;//车辆共享结束挂靠时间
    /**
     * When checked, saveShareInfo requires an hour price above zero and both hour-rent age fields;
     * when unchecked the hour price is sent as "0.00".
     */
    @BindView(R.id.aty_hour_rent_car_box)
    CheckBox atyHourRentCarBox;
    @BindView(R.id.h_money)
    TextView h_money;
    @BindView(R.id.aty_input_hour_rent_price)
    EditText atyInputHourRentPrice;//输入时租价格
    /**
     * Same rules as the hourly box, applied to the day price and day-rent age fields.
     */
    @BindView(R.id.aty_day_rent_car_box)
    CheckBox atyDayRentCarBox;
    @BindView(R.id.d_money)
    TextView d_money;
    @BindView(R.id.aty_input_day_rent_price)
    EditText atyInputDayRentPrice;//输入日租价格
    /**
     * Checked by default in comTypedata, so a new application starts with monthly rental selected.
     */
    @BindView(R.id.aty_month_rent_car_box)
    CheckBox atyMonthRentCarBox;
    @BindView(R.id.m_money)
    TextView m_money;
    @BindView(R.id.aty_input_month_rent_price)
    EditText atyInputMonthRentPrice;//输入月租价格
    /**
     * Although an EditText, its text is parsed with Integer.parseInt at submit and the end value
     * may not be smaller than this one.
     */
    @BindView(R.id.aty_input_start_reserve_date)
    EditText atyInputStartReserveDate;//选择可预定开始时间
    @BindView(R.id.aty_input_end_reserve_date)
    EditText atyInputEndReserveDate;//选择可预定结束时间
    /**
     * Required at submit and sent as typed, with no numeric check.
     */
    @BindView(R.id.aty_input_restriction_distance)
    EditText atyInputRestrictionDistance;//输入车辆限制日最大公里
    /**
     * Start and end age fields of each rental mode are compared as integers; equal values pass,
     * for example 18 and 18.
     */
    @BindView(R.id.aty_input_start_hour_rent_demand)
    EditText atyInputStartHourRentDemand;//开始时租年龄要求
    @BindView(R.id.aty_input_end_hour_rent_demand)
    EditText atyInputEndHourRentDemand;//结束时租年龄要求
    @BindView(R.id.aty_input_start_day_rent_demand)
    EditText atyInputStartDayRentDemand;//开始日租年龄要求
    @BindView(R.id.aty_input_end_day_rent_demand)
    EditText atyInputEndDayRentDemand;//结束日租年龄要求
    @BindView(R.id.aty_input_start_month_rent_demand)
    EditText atyInputStartMonthRentDemand;//开始月租年龄要求
    @BindView(R.id.aty_input_end_month_rent_demand)
    EditText atyInputEndMonthRentDemand;//结束月租年龄要求
    /**
     * Tapping it also switches to service-point mode before opening the picker; the name shown
     * here comes from the 1015 result.
     */
    @BindView(R.id.aty_select_network)
    TextView atySelectNetwork;//选择服务网点
    /**
     * This box and atyLibertyTerrace are kept mutually exclusive by hand in onViewClicked; which
     * one is checked decides the pickup type, address and coordinates sent.
     */
    @BindView(R.id.aty_network_linked)
    CheckBox atyNetworkLinked;//服务网点链接
    @BindView(R.id.aty_liberty_terrace)
    CheckBox atyLibertyTerrace;//独立租车平台
    /**
     * Visible only in independent-platform mode; its text comes from the 1024 address result,
     * which also sets latitude and longitude.
     */
    @BindView(R.id.aty_liberty_terrace_address)
    DrawTextView atyLibertyTerraceAddress;  //接车地点
    /**
     * The four delivery and return boxes start checked in comTypedata; at submit at least one of
     * each pair must be checked.
     */
    @BindView(R.id.aty_home_delivery_box)
    CheckBox atyHomeDeliveryBox;//上门交付车辆方式选择
    @BindView(R.id.aty_network_take_car_box)
    CheckBox atyNetworkTakeCarBox;//网点取车
    @BindView(R.id.aty_home_return_box)
    CheckBox atyHomeReturnBox;//上门收取车辆方式选择
    @BindView(R.id.aty_network_return_car_box)
    CheckBox atyNetworkReturnCarBox;//还车
    @BindView(R.id.aty_input_owner_say)
    EditText atyInputOwnerSay;//车主留言
    /**
     * Must be checked before the submit tap reaches saveShareInfo.
     */
    @BindView(R.id.aty_agree_protocol)
    CheckBox atyAgreeProtocol;
    @BindView(R.id.aty_submit)
    TextView atySubmit;
    /**
     * Replaced in initView by the "intente_type" extra; the value "apply_share_car_info" means a
     * new application and any other value means editing a passed RentCar.
     */
    private String intentType = "apply_share_car_info";
    /**
     * Set only in edit mode; doOperation reads its car type id in that mode.
     */
    private RentCar rentCar;
    /**
     * Empty for a new application, the existing car's id when editing; passed as the last argument
     * of applyForShare.
     */
    private String carId = "";
    /**
     * Entries offered by the plate action sheet; the tapped entry's title becomes provinceCode.
     */
    private String[] provinceCodes = {"京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀", "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂", "津", "贵",
            "云", "桂", "琼", "青", "新", "藏", "蒙", "宁", "甘", "陕", "闽", "赣", "湘"};
    private String[] gearType = {"手动挡", "自动挡"};
    private String[] gasoline = {"汽油", "柴油", "油电混合", "纯电动"};
    private String[] titles = {"拍照", "从手机相册选择照片"};
    /**
     * Display texts for the car age sheet; each ends with "年", which is removed before submit.
     */
    private String[] ages = {"1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年",};

    /**
     * Default coordinates, overwritten by the 1024 pickup-address result; they reach the request
     * only through lat and lot in independent-platform mode.
     */
    public double longitude = 102.729560;
    public double latitude = 25.071696;

    /**
     * Empty until getQiNiuTokenSuccess runs; every photo upload passes it as the upload token.
     */
    private String keyToken = "";
    /**
     * URL prefix from the same token response; a stored photo URL is this prefix followed by the
     * random upload name.
     */
    private String keyUrl = "";
    private String provinceCode = "";//车牌号省份简称
    private String carType = "";//所属车型
    private String carTypeId = "";//所属车型ID
    private String carBrand = "";//车辆品牌
    /**
     * Local brand list behind the grid; the isChoose flag on each entry marks the one selected
     * item.
     */
    private List<Brand> carBrandList;
    private CommonAdapter brandAdapter;
    /**
     * Brand names from the server for the brand action sheet; empty until getBrandListSuccess
     * appends to it.
     */
    private List<String> brandList;
    private String carGearType = "";//档位类型
    private String ownerAddress = "";//车主地址
    /**
     * Loading dialog created for each upload and dismissed when that upload completes.
     */
    private Dialog dialog;

    private String registerDate;
    /**
     * 0 until a date is picked or loaded in edit mode; saveShareInfo refuses to submit while it is
     * 0.
     */
    private int registerState = 0;//注册时间选择状态
    private String carGasoline = "";//燃油类型
    private String startTime;
    /**
     * startState and endState are set to 1 by the defaults, by edit data and by the pickers; the
     * submit check rejects either being 0.
     */
    private int startState = 0;//开始时间状态
    private String endTime;
    private int endState = 0;//结束时间状态
    private String networkName = "";//网点名称
    private String networkId = "";//网点Id
    private String connectAddress = "";//接车地点
    /**
     * Coordinates actually sent: zeroed in service-point mode, copied from latitude and longitude
     * in independent-platform mode.
     */
    private Double lat = 0.0;
    private Double lot = 0.0;
    /**
     * Created empty in initView so the reference-price toggle can query getCartypeInfo before any
     * type is chosen; replaced by the 1020 result.
     */
    private RentCarType rentCarType;
    /**
     * Price strings shared by the reference-price callbacks, edit data and submit; at submit each
     * is re-read from its input when its mode is checked, else set to "0.00".
     */
    private String hourPrice = "0.00";
    private String dayPrice = "0.00";
    private String monthPrice = "0.00";
    /**
     * True means the next tap on the toggle shows the reference price row; the click handler flips
     * it after each show or hide.
     */
    private boolean referencePriceOpen = true;
    /**
     * Millisecond start time set only by the start picker; the default start from comTypedata and
     * the edit data leave it 0, and the end picker compares against it.
     */
    private long longStartTime = 0;
    private long longEndTime = 0;
    /**
     * Each photo field holds an uploaded image URL or a loaded one in edit mode; an empty string
     * means nothing has been uploaded, which the required-photo checks test.
     */
    private String drivingLicenceFront = "";//行驶证正面
    private String drivingLicenceBack = "";//行驶证背面
    private String commercialInsuranceImage = "";//商业保险保单
    private String trafficInsuranceImage = "";//交强险保单
    private String carefulLogoImage = "";//车辆小心标志
    private String carFrontImage = "";//车辆正面
    private String carBackImage = "";//车辆背面
    private String carLeftImage = "";//车辆左侧面
    private String carRightImage = "";//车辆右侧面
    private String carInsideImage = "";//车辆内饰
    private String carFrontBoxImage = "";//车辆前备箱
    private String carBackBoxImage = "";//车辆后备箱
    private String carConsoleImage = "";//车辆中控台
    /**
     * Local path of the cropped picture about to be uploaded.
     */
    private String tempImage;
    /**
     * Owner ID card photos, both required in the owner section check.
     */
    private String cardFrontImage = "";
    private String cardBackImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to BaseActivity; form setup is in initView.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(View mainView) {
        // Created first, since showViewData is not network bound but doOperation later calls every
        // request through this presenter.
        presenter = new ApplyForSharePresenter(this);
        rentCarType = new RentCarType();


        // A missing extra leaves the mode undecided; the string compared next decides between new
        // application and edit.
        intentType = getIntent().getStringExtra("intente_type");
        if (intentType.equals("apply_share_car_info")) {
            atyApplyShareToolbar.setTitle("车辆共享申请");
            // An empty id marks the request as a new application.
            carId = "";
        } else {
            atyApplyShareToolbar.setTitle("车辆信息修改");
            //显示原有数据信息
            rentCar = (RentCar) getIntent().getSerializableExtra("rent_car_info");
            // Keeping the existing id makes the same applyForShare call act on this car.
            carId = rentCar.getId();
            // Fills every section from the passed car before the brand grid and defaults are set
            // up.
            showViewData(rentCar);
        }


        // Fixed brand list, all unselected; independent of the server brand list used by the
        // action sheet.
        carBrandList = new ArrayList<>();
        carBrandList.add(new Brand("奥迪", false));
        carBrandList.add(new Brand("宝马", false));
        carBrandList.add(new Brand("奔驰", false));
        carBrandList.add(new Brand("保时捷", false));
        carBrandList.add(new Brand("广汽传祺", false));
        carBrandList.add(new Brand("路虎", false));
        carBrandList.add(new Brand("别克", false));
        carBrandList.add(new Brand("沃尔沃", false));
        carBrandList.add(new Brand("本田", false));
        carBrandList.add(new Brand("丰田", false));
        carBrandList.add(new Brand("大众", false));
        carBrandList.add(new Brand("日产", false));
        carBrandList.add(new Brand("三菱", false));
        carBrandList.add(new Brand("起亚", false));
        carBrandList.add(new Brand("现代", false));
        carBrandList.add(new Brand("比亚迪", false));
        carBrandList.add(new Brand("福特", false));
        carBrandList.add(new Brand("捷豹", false));
        carBrandList.add(new Brand("雪佛兰", false));
        carBrandList.add(new Brand("标致", false));
        // Rendering also has a side effect: drawing the selected item writes its name into
        // carBrand, so a grid tap reaches carBrand only once the grid redraws.
        brandAdapter = new CommonAdapter<Brand>(this, R.layout.item_car_brand, carBrandList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, Brand item, int position) {
                helper.setText(R.id.item_text, item.getBrandName());
                if (item.isChoose()) {
                    // Selected brand gets dark blue text on a blue outline shape; other items get
                    // the normal text colour on white.
                    helper.setTextColor(R.id.item_text, ContextCompat.getColor(ApplyForShareActivity.this, R.color.dark_blue));
                    helper.setBackgroundRes(R.id.item_text, R.drawable.shape_dark_blue_white_circle_bg);
                    carBrand = item.getBrandName();
                } else {
                    helper.setTextColor(R.id.item_text, ContextCompat.getColor(ApplyForShareActivity.this, R.color.text_color2));
                    helper.setBackgroundColor(R.id.item_text, ContextCompat.getColor(ApplyForShareActivity.this, R.color.white));
                }
            }
        };
        // Grid taps are handled in initListener.
        atyCarBrandGrid.setAdapter(brandAdapter);
        // Filled later by getBrandListSuccess; until then the brand action sheet has no entries.
        brandList = new ArrayList<>();


      // Runs in both modes, after any edit data has been shown.
      comTypedata();

    }

    //设置默认数据
    private void comTypedata() {
        // Colour and seat count defaults are shown in the fields and read back from them at
        // submit.
        atyInputCarColor.setRightText("黑色");
        atyInputSeatNumber.setRightText("5");
        // Matches the first entry of the gasoline array, so the fuel check passes without a pick.
        carGasoline = "汽油";
        String endtime;
        //挂靠时间默认为当前时间起12个月
        String nowDate = TimeUtils.getCurrentTime();
        // The end is the current time plus 12 months, using the same "yyyy-MM-dd HH:mm:ss" form as
        // the start.
        endtime = TimeUtils.getCurrent12MonthAfter("yyyy-MM-dd HH:mm:ss", nowDate);
        atyShareStartDate.setRightText(nowDate);
        atyShareEndDate.setRightText(endtime);
        // Both states are marked set so the share-time check passes without opening the pickers.
        startState = 1;
        endState = 1;
        startTime = nowDate;
        endTime = endtime;


        // Monthly rental on and both delivery and both return options on are the form's defaults.
        atyMonthRentCarBox.setChecked(true);

        //默认上门送车和网点取车
        atyHomeDeliveryBox.setChecked(true);
        atyNetworkTakeCarBox.setChecked(true);
        //设置上门还车和网点还车选中
        atyHomeReturnBox.setChecked(true);
        atyNetworkReturnCarBox.setChecked(true);

    }

    @Override
    public void initListener() {
        // Base listeners are kept; the brand grid listener is added on top.
        super.initListener();

        //车辆品牌选择
        atyCarBrandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one brand ends up selected: the tapped position is marked and every
                // other entry is cleared.
                for (int i = 0; i < carBrandList.size(); i++) {
                    if (position == i) {
                        carBrandList.get(i).setChoose(true);
                        atyCarBrand.setRightText(carBrandList.get(i).getBrandName());
                    } else {
                        carBrandList.get(i).setChoose(false);
                    }
                }
                // The redraw runs onUpdate, which is where carBrand picks up the selected name.
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    //数据回显
    private void showViewData(RentCar rentCar) {
        //车牌信息设置
        provinceCode = rentCar.getPlateNumber().substring(0, 1);
        // The plate's first character is taken as the province and the rest goes into the input;
        // for "京A12345" the picker shows "京" and the input "A12345".
        atyPlateSelect.setRightText(provinceCode + "\t\t");
        atyInputPlateNumbers.setText(rentCar.getPlateNumber().substring(1, rentCar.getPlateNumber().length()));

        //车辆分类及型号名称
        carType = rentCar.getAttachedModel();
        // carTypeId is what doOperation later uses to fetch reference prices in edit mode.
        carTypeId = rentCar.getCarTypeId();
        atyCarBelongType.setRightText(carType);
        carBrand = rentCar.getCarBrand();
        atyCarBrand.setRightText(carBrand);
        atyInputCarType.setRightText(rentCar.getCarModel());
        atyInputCarColor.setRightText(rentCar.getCarColour());
        carGearType = rentCar.getGearType();
        atyCarGearType.setRightText(carGearType);
        atyInputSeatNumber.setRightText(rentCar.getSeating());
        // Marks the register date as set so editing without picking a new date passes the check.
        registerState = 1;
        registerDate = rentCar.getRegistrationTime();
        // The stored value keeps the full timestamp while only the first 10 characters, the
        // "yyyy-MM-dd" part, are shown, matching what the date picker does.
        atyCarRegisterDate.setRightText(rentCar.getRegistrationTime().substring(0, 10));
        atyCarDurableYears.setRightText(rentCar.getUseYears());
        atyInputCarAge.setRightText(rentCar.getAge());
        atyCarEngine.setRightText(rentCar.getEngine());
        carGasoline = rentCar.getGasolineType();
        atyCarGasoline.setRightText(carGasoline);

        //照片信息
        atyInputDrivingLicenceNumber.setRightText(rentCar.getDrivingLicense());
        // Licence photos are read by position: entry 0 is the front and entry 1 the back, so the
        // list needs at least two entries.
        drivingLicenceFront = rentCar.getVehicleLicense().get(0).getImage();
        Glide.with(this).load(drivingLicenceFront).into(atyDrivingLicenceFrontImage);
        drivingLicenceBack = rentCar.getVehicleLicense().get(1).getImage();
        Glide.with(this).load(drivingLicenceBack).into(atyDrivingLicenceBackImage);
        commercialInsuranceImage = rentCar.getCommercialInsurance().getImage();
        Glide.with(this).load(commercialInsuranceImage).into(atyCommercialInsuranceImage);
        trafficInsuranceImage = rentCar.getTrafficAccidentInsurance().getImage();
        Glide.with(this).load(trafficInsuranceImage).into(atyTrafficInsuranceImage);
        carefulLogoImage = rentCar.getSymbolAnnualTrial().getImage();
        Glide.with(this).load(carefulLogoImage).into(atyCarefulLogoImage);
        // Car photos are read as front, back, left, right, the same order saveShareInfo uses when
        // it joins them into carImages.
        carFrontImage = rentCar.getCarPhoto().get(0).getImage();
        Glide.with(this).load(carFrontImage).into(atyCarFrontImage);
        carBackImage = rentCar.getCarPhoto().get(1).getImage();
        Glide.with(this).load(carBackImage).into(atyCarBackImage);
        carLeftImage = rentCar.getCarPhoto().get(2).getImage();
        Glide.with(this).load(carLeftImage).into(atyCarLeftImage);
        carRightImage = rentCar.getCarPhoto().get(3).getImage();
        Glide.with(this).load(carRightImage).into(atyCarRightImage);

        atyInputOwnerName.setRightText(rentCar.getName());
        atyInputOwnerPhone.setRightText(rentCar.getMobile());
        atyInputOwnerCardNumber.setRightText(rentCar.getIdCard());
        // ID card photos come as two separate URLs, not a list.
        cardFrontImage = rentCar.getIdCardImageZ();
        Glide.with(this).load(cardFrontImage).into(atyCardImageFront);
        cardBackImage = rentCar.getIdCardImageF();
        Glide.with(this).load(cardBackImage).into(atyCardImageBack);
        ownerAddress = rentCar.getAddress();
        atyOwnerAddress.setRightText(ownerAddress);

        //紧急联系人信息
        atyContactName.setRightText(rentCar.getEmergencyContact());
        atyContactPhone.setRightText(rentCar.getEmergencycontactMobile());
        atyContactCardNumber.setRightText(rentCar.getEmergencycontactCard());
        atyContactRelationship.setRightText(rentCar.getRelationship());

        //挂靠信息
        atyShareStartDate.setRightText(rentCar.getStartTime());
        atyShareEndDate.setRightText(rentCar.getEndTime());

        // Loaded share times count as set for the submit check.
        startState = 1;
        endState = 1;

        // A price counts as absent when it is the text "0.00" or parses to zero (for example "0");
        // then the mode box is unchecked and the price field holds "0.00".
        if ("0.00".equals(rentCar.getRentPrice()) || Double.parseDouble(rentCar.getRentPrice()) == 0) {
            hourPrice = "0.00";
            atyHourRentCarBox.setChecked(false);
        } else {
            hourPrice = rentCar.getRentPrice();
            atyHourRentCarBox.setChecked(true);
        }
        atyInputHourRentPrice.setText(hourPrice);

        if ("0.00".equals(rentCar.getDayPrice()) || Double.parseDouble(rentCar.getDayPrice()) == 0) {
            dayPrice = "0.00";
            atyDayRentCarBox.setChecked(false);
        } else {
            dayPrice = rentCar.getDayPrice();
            atyDayRentCarBox.setChecked(true);
        }
        atyInputDayRentPrice.setText(rentCar.getDayPrice());

        if ("0.00".equals(rentCar.getMonthPrice()) || Double.parseDouble(rentCar.getMonthPrice()) == 0) {
            monthPrice = "0.00";
            atyMonthRentCarBox.setChecked(false);
        } else {
            monthPrice = rentCar.getMonthPrice();
            atyMonthRentCarBox.setChecked(true);
        }
        atyInputMonthRentPrice.setText(rentCar.getMonthPrice());

        atyInputStartReserveDate.setText(rentCar.getPrescheduledStarttime());
        atyInputEndReserveDate.setText(rentCar.getPrescheduledEndtime());
        atyInputRestrictionDistance.setText(rentCar.getDailyMileage());
        atyInputStartHourRentDemand.setText(rentCar.getRentStarttime());
        atyInputEndHourRentDemand.setText(rentCar.getRentEndtime());
        atyInputStartDayRentDemand.setText(rentCar.getDayStarttime());
        atyInputEndDayRentDemand.setText(rentCar.getDayEndtime());
        atyInputStartMonthRentDemand.setText(rentCar.getMonthStarttime());
        atyInputEndMonthRentDemand.setText(rentCar.getMonthEndtime());

        // An empty or "-1" service point id means the car uses the independent platform with its
        // own pickup address; any other id means a linked service point.
        if (("".equals(rentCar.getWangdainId())) || "-1".equals(rentCar.getWangdainId())) {
            atyLibertyTerrace.setChecked(true);
            atyNetworkLinked.setChecked(false);
            atyLibertyTerraceAddress.setVisibility(View.VISIBLE);
            connectAddress = rentCar.getHandoverCaraddress();
            atyLibertyTerraceAddress.setRightText(connectAddress);
        } else {
            atyLibertyTerrace.setChecked(false);
            atyNetworkLinked.setChecked(true);
            atyLibertyTerraceAddress.setVisibility(View.GONE);
            networkName = rentCar.getAccessPoint();
            networkId = rentCar.getWangdainId();
            atySelectNetwork.setText(networkName);
        }


        // carTaking holds "1", "2" or "1,2": a single "1" checks home delivery, any other single
        // value checks service-point pickup, and two or more entries check both.
        String[] takeCars = rentCar.getCarTaking().split("[,]");
        if (takeCars.length == 1) {
            if ("1".equals(takeCars[0])) atyHomeDeliveryBox.setChecked(true);
            else atyNetworkTakeCarBox.setChecked(true);
        } else {
            atyHomeDeliveryBox.setChecked(true);
            atyNetworkTakeCarBox.setChecked(true);
        }

        // The return mode string is read the same way as carTaking.
        String[] returnCars = rentCar.getCarreturnMode().split("[,]");
        if (returnCars.length == 1) {
            if ("1".equals(returnCars[0])) atyHomeReturnBox.setChecked(true);
            else atyNetworkReturnCarBox.setChecked(true);
        } else {
            atyHomeReturnBox.setChecked(true);
            atyNetworkReturnCarBox.setChecked(true);
        }

        atyInputOwnerSay.setText(rentCar.getOwnerMessage());
    }

    @Override
    public void doOperation(Context mContext) {
        // The token must arrive before any photo upload, since uploadImage uses keyToken as it is
        // at that moment.
        presenter.getQiNiuToken();
        presenter.getBrandList();
        // Only edit mode asks for the car type's reference prices, using the loaded car's type id.
        if (!intentType.equals("apply_share_car_info")) {
            presenter.getRentCarTypeDetail(rentCar.getCarTypeId());
        }

    }


    @Override
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String message) {
        // Token and URL prefix are stored together; uploads use the first and photo URLs are built
        // from the second.
        keyToken = qiNiuToken.getToken();
        keyUrl = qiNiuToken.getUrlPrefix();
    }

    @Override
    public void getBrandListSuccess(List<Brand> list, String message) {
        // Names are appended without clearing, so brandList grows with each call.
        for (int i = 0; i < list.size(); i++) {
            brandList.add(list.get(i).getBrandName());
        }
    }

    @Override
    public void getRentCarTypeDetailSuccess(RentCarTypeDetail rentCarTypeDetail, String message) {
        // When details come back, they replace the price fields and the three price inputs with
        // the type's reference prices.
        if (rentCarTypeDetail != null) {
            // The row reads like "type:  时租¥h | 日租¥d | 月租¥m", using carType as loaded from the
            // car.
            atyReferencePrice.setText(carType + ":\t\t时租¥" + rentCarTypeDetail.getHourPrice() + "\t|\t日租¥" + rentCarTypeDetail.getDayPrice() + "\t|\t月租¥" + rentCarTypeDetail.getMonthPrice());
            hourPrice = rentCarTypeDetail.getHourPrice();
            dayPrice = rentCarTypeDetail.getDayPrice();
            monthPrice = rentCarTypeDetail.getMonthPrice();
            atyInputHourRentPrice.setText(hourPrice);
            atyInputDayRentPrice.setText(dayPrice);
            atyInputMonthRentPrice.setText(monthPrice);
        }
    }


    @OnClick({R.id.aty_plate_select,
            R.id.aty_car_belong_type,
            R.id.aty_reference_price_open,
            R.id.aty_car_brand,
            R.id.aty_car_gear_type,
            R.id.aty_car_register_date,
            R.id.aty_input_car_age,
            R.id.aty_car_gasoline,
            R.id.aty_select_network,
            R.id.aty_reference_price,
            R.id.aty_liberty_terrace,
            R.id.aty_liberty_terrace_address,
            R.id.aty_network_linked,
            R.id.aty_driving_licence_front_image,
            R.id.aty_driving_licence_back_image,
            R.id.aty_careful_logo_image,
            R.id.aty_commercial_insurance_image,
            R.id.aty_traffic_insurance_image,
            R.id.aty_car_front_image,
            R.id.aty_car_back_image,
            R.id.aty_car_left_image,
            R.id.aty_car_right_image,
            R.id.aty_car_inside_image,
            R.id.aty_car_front_box_image,
            R.id.aty_back_box_image,
            R.id.aty_car_console_image,
            R.id.aty_card_image_front,
            R.id.aty_card_image_back,
            R.id.aty_owner_address,
            R.id.aty_share_start_date,
            R.id.aty_share_end_date,
            R.id.aty_affiliated_explain,
            R.id.aty_submit

    })
    public void onViewClicked(View view) {
        // Each case either opens a chooser whose callback writes a field, starts a child screen
        // with a request code handled in onActivityResult, or submits.
        switch (view.getId()) {
            case R.id.aty_plate_select://选择车牌省份简称
                // The sheet can't be cancelled by tapping outside; the tapped title becomes
                // provinceCode and the shown plate prefix.
                new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(provinceCodes).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String title) {
                        provinceCode = title;
                        atyPlateSelect.setRightText(title);
                    }
                }).show();
                break;
            case R.id.aty_affiliated_explain://挂靠说明页面
                // mIntent is reused for every child screen, with only the target class and extras
                // changed per case.
                mIntent.setClass(this, AffiliatedExplainActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_car_belong_type: //车型归属
                // The result returns under 1020 with the chosen type in "car_type_list".
                mIntent.setClass(this, RentCarTypeActivity.class);
                mIntent.putExtra("intente_type", "rent_car_select_type");
                startActivityForResult(mIntent, 1020);
                break;
            case R.id.aty_reference_price_open: //车辆分类参考价格收缩
                // The toggle does nothing until a chosen car type carries price info.
                if (rentCarType.getCartypeInfo() == null) {
                    return;
                } else {
                    if (referencePriceOpen) {
                        atyReferencePrice.setVisibility(View.VISIBLE);
                        atyReferencePriceOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.zjzc_switch_sanjiao_open_icon), null);
                    } else {
                        atyReferencePrice.setVisibility(View.GONE);
                        atyReferencePriceOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.zjzc_switch_sanjiao_icon), null);
                    }
                    // Flipped after each tap so taps alternate between showing and hiding the
                    // price row.
                    referencePriceOpen = !referencePriceOpen;
                }

                break;
            case R.id.aty_car_brand://选择品牌
                // Entries come from the server list; this path sets carBrand directly and does not
                // change the grid's selection marks.
                new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(brandList).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String title) {
                        carBrand = title;
                        atyCarBrand.setRightText(title);
                    }
                }).show();
                break;
            case R.id.aty_car_gear_type://选择档位
                new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(gearType).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String title) {
                        carGearType = title;
                        atyCarGearType.setRightText(title);
                    }
                }).show();
                break;
            case R.id.aty_car_register_date: //注册日期
                // Picker is limited by setYearLimit(10) and shows year, month and day only.
                new DatePickerDialog.Builder(this).setTitle("选择注册时间").setYearLimit(10).setType(DateType.TYPE_YMD).setCancelListener(null).setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        registerState = 1;
                        registerDate = ToolUtils.millionToDateYMD(date.getTime());
                        atyCarRegisterDate.setRightText(registerDate);
                        // The suffix is added after the display text is set, so the field shows
                        // only the date while the submitted value is a full "yyyy-MM-dd 00:00:00"
                        // timestamp.
                        registerDate = registerDate + " 00:00:00";
                    }
                }).show();
                break;
            case R.id.aty_input_car_age: //车辆车龄
                new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(ages).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String title) {
                        // Only the view text changes; saveShareInfo reads the age back from this
                        // field.
                        atyInputCarAge.setRightText(title);
                    }
                }).show();
                break;
            case R.id.aty_car_gasoline: //燃油类型
                new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(gasoline).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String title) {
                        carGasoline = title;
                        atyCarGasoline.setRightText(title);
                    }
                }).show();
                break;
            case R.id.aty_share_start_date://车辆共享开始时间
                // Start time includes hours and minutes; longStartTime keeps the millisecond value
                // the end picker compares against.
                new DatePickerDialog.Builder(this).setTitle("选择租车时间").setYearLimit(10).setType(DateType.TYPE_YMDHM).setCancelListener(null).setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        startState = 1;
                        longStartTime = date.getTime();
                        startTime = ToolUtils.millionToDate(date.getTime());
                        atyShareStartDate.setRightText(startTime);
                    }
                }).show();
                break;
            case R.id.aty_share_end_date://车辆共享结束时间
                new DatePickerDialog.Builder(this).setTitle("选择租车时间").setYearLimit(10).setType(DateType.TYPE_YMDHM).setCancelListener(null).setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        endState = 1;
                        longEndTime = date.getTime();
                        // The end must be strictly later than longStartTime; on rejection endState
                        // is already 1 and endTime keeps its earlier value, for example the
                        // 12-month default.
                        if (longEndTime <= longStartTime) {
                            toast("挂靠结束时间不能低于开始时间");
                        } else {
                            endTime = ToolUtils.millionToDate(date.getTime());
                            atyShareEndDate.setRightText(endTime);
                        }
                    }
                }).show();
                break;
            case R.id.aty_select_network://选择网点
                // Picking a service point switches to service-point mode first and hides the
                // pickup address row; the result comes back under 1015.
                atyNetworkLinked.setChecked(true);
                atyLibertyTerrace.setChecked(false);
                atyLibertyTerraceAddress.setVisibility(View.GONE);
                mIntent.setClass(this, NetworkActivity.class);
                mIntent.putExtra("intente_type", "select_network");
                startActivityForResult(mIntent, 1015);
                break;
            case R.id.aty_owner_address://车主地址选择
                // Owner address and pickup address use the same picker screen; only the request
                // code (1036 or 1024) tells the results apart.
                mIntent.setClass(this, SelectPoiLocationActivity.class);
                mIntent.putExtra("intente_type", "apply_select_address");
                startActivityForResult(mIntent, 1036);
                break;
            case R.id.aty_network_linked: //网点链接勾选
                // Checking one mode unchecks the other by hand, so exactly one of the pair stays
                // checked after any tap on either.
                atyNetworkLinked.setChecked(true);
                atyLibertyTerrace.setChecked(false);
                atyLibertyTerraceAddress.setVisibility(View.GONE);
                break;
            case R.id.aty_liberty_terrace: //独立平台勾选
                atyLibertyTerrace.setChecked(true);
                atyNetworkLinked.setChecked(false);
                atyLibertyTerraceAddress.setVisibility(View.VISIBLE);
                break;
            case R.id.aty_liberty_terrace_address://打开选择接车地址界面
                mIntent.setClass(this, SelectPoiLocationActivity.class);
                mIntent.putExtra("intente_type", "apply_select_address");
                // Result 1024 sets connectAddress and also overwrites latitude and longitude.
                startActivityForResult(mIntent, 1024);
                break;
            case R.id.aty_driving_licence_front_image://行驶证正面照片
                // Each photo target has its own request code, which travels through the picker and
                // back into uploadImage to choose the field to fill.
                selectPhoto(1011);
                break;
            case R.id.aty_driving_licence_back_image://行驶证背面照片
                selectPhoto(1012);
                break;
            case R.id.aty_careful_logo_image://车辆小心标志
                selectPhoto(1027);
                break;
            case R.id.aty_commercial_insurance_image://商业保险保单照片
                selectPhoto(1025);
                break;
            case R.id.aty_traffic_insurance_image://交强险保单照片
                selectPhoto(1026);
                break;
            case R.id.aty_car_front_image://车辆正面照片
                selectPhoto(1028);
                break;
            case R.id.aty_car_back_image://车辆背面照片
                selectPhoto(1029);
                break;
            case R.id.aty_car_left_image://车辆左侧面照片
                selectPhoto(1030);
                break;
            case R.id.aty_car_right_image://车辆右侧面照片
                selectPhoto(1031);
                break;
            case R.id.aty_car_inside_image://车辆内饰照片
                selectPhoto(1032);
                break;
            case R.id.aty_car_front_box_image://车辆前备箱照片
                selectPhoto(1033);
                break;
            case R.id.aty_back_box_image:
                selectPhoto(1034);//车辆后备箱照片
                break;
            case R.id.aty_car_console_image://车辆中控台照片
                selectPhoto(1035);
                break;
            case R.id.aty_card_image_front://车主身份证正面照片
                selectPhoto(1009);
                break;
            case R.id.aty_card_image_back://车主身份证背面照片
                selectPhoto(1010);
                break;
            case R.id.aty_submit://提交挂靠申请
                // The protocol box is checked before any form validation, so an unchecked box
                // shows only this message.
                if (!atyAgreeProtocol.isChecked()) {
                    toast("请阅读并同意《挂靠说明》");
                    return;
                }
                // All remaining checks and the request happen in saveShareInfo.
                saveShareInfo();
                break;

        }

    }


    /**
     * Checks the sections in the order they appear in the form; the first failure shows its toast
     * and returns, so nothing is sent until every check passes.
     */
    private void saveShareInfo() {
        //板牌号码
        if ("".equals(provinceCode)) {
            toast("请选择车牌");
            return;
        }
        if (TextUtils.isEmpty(atyInputPlateNumbers.getText().toString())) {
            toast("请输入车牌号码");
            return;
        }
        //车辆相关信息
        if ("".equals(carType)) {
            toast("请选择挂靠车型");
            return;
        }
        if ("".equals(carBrand)) {
            toast("请选择车辆品牌");
            return;
        }
        if (TextUtils.isEmpty(atyInputCarType.getRightText())) {
            toast("请输入车型名称");
            return;
        }
        if (TextUtils.isEmpty(atyInputCarColor.getRightText())) {
            toast("请输入车辆颜色");
            return;
        }
        if ("".equals(carGearType)) {
            toast("请选择档位类型");
            return;
        }
        if (TextUtils.isEmpty(atyInputSeatNumber.getRightText())) {
            toast("请输入座位数");
            return;
        }
        // The date itself is not checked; registerState only records that one was picked or
        // loaded.
        if (registerState == 0) {
            toast("选择注册日期");
            return;
        }
        if (TextUtils.isEmpty(atyInputCarAge.getRightText())) {
            toast("请输入车龄");
            return;
        }
        if (TextUtils.isEmpty(atyCarEngine.getRightText())) {
            toast("请输入发动机排量");
            return;
        }
        if ("".equals(carGasoline)) {
            toast("请选择燃料类型");
            return;
        }
        //车辆照片
        if ("".equals(drivingLicenceFront) || "".equals(drivingLicenceBack)) {
            toast("请上传行驶证照片");
            return;
        }
        if ("".equals(commercialInsuranceImage) || "".equals(trafficInsuranceImage)) {
            toast("请上传保险照片");
            return;
        }
        if ("".equals(carFrontImage) || "".equals(carBackImage) || "".equals(carLeftImage) || "".equals(carRightImage)) {
            toast("请上传车辆照片");
            return;
        }
        //车主信息
        if (TextUtils.isEmpty(atyInputOwnerName.getRightText()) || TextUtils.isEmpty(atyInputOwnerPhone.getRightText()) || TextUtils.isEmpty(atyInputOwnerCardNumber.getRightText()) || "".equals(cardFrontImage) || "".equals(cardBackImage) || "".equals(ownerAddress)) {
            toast("请完善车主信息");
            return;
        }
        // Phone format is checked by ToolUtils after the emptiness check, for the owner here and
        // the emergency contact below.
        if (!ToolUtils.isTelPhoneNumber(atyInputOwnerPhone.getRightText())) {
            toast("请输入正确的手机号");
            return;
        }
        //紧急联系人信息
        if (TextUtils.isEmpty(atyContactName.getRightText()) || TextUtils.isEmpty(atyContactPhone.getRightText())) {
            toast("请完善紧急联系人信息");
            return;
        }
        if (!ToolUtils.isTelPhoneNumber(atyContactPhone.getRightText())) {
            toast("请输入正确的手机号");
            return;
        }

        //挂靠信息
        if (startState == 0 || endState == 0) {
            toast("请完善挂靠时间");
            return;
        }
        // At least one rental mode must be on; each checked mode then needs its price and age
        // range.
        if (!atyHourRentCarBox.isChecked() && !atyDayRentCarBox.isChecked() && !atyMonthRentCarBox.isChecked()) {
            toast("请至少选择一种租车方式");
            return;
        }
        if (atyHourRentCarBox.isChecked()) {
            if (TextUtils.isEmpty(atyInputHourRentPrice.getText().toString())) {
                toast("请输入时租价格");
                return;
            }
            if (TextUtils.isEmpty(atyInputStartHourRentDemand.getText().toString()) || TextUtils.isEmpty(atyInputEndHourRentDemand.getText().toString())) {
                toast("请完善时租要求");
                return;
            }
            // Both fields are parsed as integers; an end smaller than the start is rejected, equal
            // values pass.
            if (Integer.parseInt(atyInputEndHourRentDemand.getText().toString()) < Integer.parseInt(atyInputStartHourRentDemand.getText().toString())) {
                toast("时租要求设置结束时间必须大于开始时间");
                return;
            }
        }
        if (atyDayRentCarBox.isChecked()) {
            if (TextUtils.isEmpty(atyInputDayRentPrice.getText().toString())) {
                toast("请输入日租价格");
                return;
            }
            if (TextUtils.isEmpty(atyInputStartDayRentDemand.getText().toString()) || TextUtils.isEmpty(atyInputEndDayRentDemand.getText().toString())) {
                toast("请完善日租要求");
                return;
            }
            if (Integer.parseInt(atyInputEndDayRentDemand.getText().toString()) < Integer.parseInt(atyInputStartDayRentDemand.getText().toString())) {
                toast("日租要求设置结束时间必须大于开始时间");
                return;
            }
        }
        if (atyMonthRentCarBox.isChecked()) {
            if (TextUtils.isEmpty(atyInputMonthRentPrice.getText().toString())) {
                toast("请输入月租价格");
                return;
            }
            if (TextUtils.isEmpty(atyInputStartMonthRentDemand.getText().toString()) || TextUtils.isEmpty(atyInputEndMonthRentDemand.getText().toString())) {
                toast("请完善月租要求");
                return;
            }
            if (Integer.parseInt(atyInputEndMonthRentDemand.getText().toString()) < Integer.parseInt(atyInputStartMonthRentDemand.getText().toString())) {
                toast("月租要求设置结束时间必须大于开始时间");
                return;
            }
        }
        // Reservation range is required whatever the rental modes, with the same integer
        // end-not-below-start rule.
        if (TextUtils.isEmpty(atyInputStartReserveDate.getText().toString()) || TextUtils.isEmpty(atyInputEndReserveDate.getText().toString())) {
            toast("请完善预定时间设置");
            return;
        } else {
            if (Integer.parseInt(atyInputEndReserveDate.getText().toString()) < Integer.parseInt(atyInputStartReserveDate.getText().toString())) {
                toast("预定时间设置结束时间必须大于开始时间");
                return;
            }
        }
        //车辆限行距离
        if (TextUtils.isEmpty(atyInputRestrictionDistance.getText().toString())) {
            toast("请输入日均限行");
            return;
        }
        //平台接车方式
        if (atyNetworkLinked.isChecked() && "".equals(networkName)) {
            toast("请选择挂靠网点");
            return;
        }
        if (atyLibertyTerrace.isChecked() && "".equals(connectAddress)) {
            toast("请填写接车地址");
            return;
        }
        // Home delivery and service-point pickup are independent boxes; one of them is enough.
        if (!atyHomeDeliveryBox.isChecked() && !atyNetworkTakeCarBox.isChecked()) {
            toast("请至少选择一种取车方式");
            return;
        }
        if (!atyHomeReturnBox.isChecked() && !atyNetworkReturnCarBox.isChecked()) {
            toast("请至少选择一种还车方式");
            return;
        }


        // The owner message is required too, and is the last check before the request is built.
        if (TextUtils.isEmpty(atyInputOwnerSay.getText().toString())) {
            toast("请输入留言");
            return;
        }
        // Full plate is province plus typed rest, for example "京" + "A12345" giving "京A12345".
        String carNumber = provinceCode + atyInputPlateNumbers.getText().toString();//车牌号
        // Licence photos are sent as "front,back" and car photos as "front,back,left,right", the
        // order showViewData reads them back in.
        String drivingLicenceImages = drivingLicenceFront + "," + drivingLicenceBack;
        String carImages = carFrontImage + "," + carBackImage + "," + carLeftImage + "," + carRightImage;
        // Prices are re-read from the inputs here, so what was typed wins over any reference price
        // stored earlier.
        if (atyHourRentCarBox.isChecked()) {
            hourPrice = atyInputHourRentPrice.getText().toString();
            // A price that parses to exactly zero stops submission.
            if (Double.parseDouble(hourPrice) == 0) {
                toast("时租价格不能小于0");
                return;
            }
            if (Double.parseDouble(hourPrice) * 0.7 >= Double.parseDouble(hourPrice) && Double.parseDouble(hourPrice) <= Double.parseDouble(hourPrice) * 1.3d) {
                toast("时租价格超限");
                return;
            }
        } else {
            // An unchecked mode always sends "0.00", whatever its input holds.
            hourPrice = "0.00";
        }
        if (atyDayRentCarBox.isChecked()) {
            dayPrice = atyInputDayRentPrice.getText().toString();
            if (Double.parseDouble(dayPrice) == 0) {
                toast("日租价格不能小于0");
                return;
            }
            if (Double.parseDouble(dayPrice) * 0.7 >= Double.parseDouble(dayPrice) && Double.parseDouble(dayPrice) <= Double.parseDouble(dayPrice) * 1.3d) {
                toast("日租价格超限");
                return;
            }
        } else {
            dayPrice = "0.00";
        }
        if (atyMonthRentCarBox.isChecked()) {
            monthPrice = atyInputMonthRentPrice.getText().toString();
            if (Double.parseDouble(monthPrice) == 0) {
                toast("月租价格不能小于0");
                return;
            }
            if (Double.parseDouble(monthPrice) * 0.7 >= Double.parseDouble(monthPrice) && Double.parseDouble(monthPrice) <= Double.parseDouble(monthPrice) * 1.3d) {
                toast("月租价格超限");
                return;
            }
        } else {
            monthPrice = "0.00";
        }


        // Pickup type, address and coordinates depend on which mode box is checked; when neither
        // is checked the type and address stay empty and lat and lot keep their current values.
        String carTakeAddrType;
        String carTakeAddress = "";
        if (atyNetworkLinked.isChecked()) {//挂靠网点
            // Service-point mode sends no pickup address and zero coordinates; the service point
            // is identified by networkName and networkId.
            carTakeAddress = "";
            carTakeAddrType = "服务网点挂靠";
            lat = 0d;
            lot = 0d;

        } else {//挂靠第三方平台
            carTakeAddrType = "";

        }


        // Independent mode clears the service point fields and sends the picked address with the
        // coordinates from the 1024 result, or the defaults if none was picked.
        if (atyLibertyTerrace.isChecked()) {
            carTakeAddress = connectAddress;
            networkName = "";
            networkId = "";
            //纬度 经度
            lat = latitude;
            lot = longitude;
            carTakeAddrType = "自主平台挂靠";
        }

        // Delivery options become "1" for home, "2" for service point or "1,2" for both; the later
        // ifs win, so with both boxes checked the value goes "1", then "2", then "1,2".
        String carTankOne = "";

        if (atyHomeDeliveryBox.isChecked()) {
            carTankOne = "1";
        }

        if (atyNetworkTakeCarBox.isChecked()) {
            carTankOne = "2";
        }

        if (atyHomeDeliveryBox.isChecked() && atyNetworkTakeCarBox.isChecked()) {
            carTankOne = "1,2";
        }


        // Return options use the same "1", "2", "1,2" encoding, built the same way.
        String carTankTwo = "";
        if (atyHomeReturnBox.isChecked()) {
            carTankTwo = "1";
        }

        if (atyNetworkReturnCarBox.isChecked()) {
            carTankTwo = "2";
        }

        if (atyHomeReturnBox.isChecked() && atyNetworkReturnCarBox.isChecked()) {
            carTankTwo = "1,2";
        }


        // The age text loses its "年" suffix here; user id and session id come from the stored
        // login info, and carId decides between new application and edit.
        presenter.applyForShare(carNumber, carTypeId, carType, carBrand, atyInputCarType.getRightText(), atyInputCarColor.getRightText(),
                carGearType, atyInputSeatNumber.getRightText(), registerDate, atyCarDurableYears.getRightText(), atyInputCarAge.getRightText().replace("年", ""),
                atyCarEngine.getRightText(), carGasoline, atyInputDrivingLicenceNumber.getRightText(), drivingLicenceImages, commercialInsuranceImage, trafficInsuranceImage,
                carefulLogoImage, carImages, atyInputOwnerName.getRightText(), atyInputOwnerPhone.getRightText(), atyInputOwnerCardNumber.getRightText(), cardFrontImage, cardBackImage,
                ownerAddress, atyContactName.getRightText(), atyContactPhone.getRightText(), atyContactCardNumber.getRightText(), atyContactRelationship.getRightText(), startTime, endTime,
                hourPrice, dayPrice, monthPrice, atyInputStartReserveDate.getText().toString(), atyInputEndReserveDate.getText().toString(), atyInputRestrictionDistance.getText().toString(),
                atyInputStartHourRentDemand.getText().toString(), atyInputEndHourRentDemand.getText().toString(), atyInputStartDayRentDemand.getText().toString(), atyInputEndDayRentDemand.getText().toString(),
                atyInputStartMonthRentDemand.getText().toString(), atyInputEndMonthRentDemand.getText().toString(), carTakeAddrType, carTakeAddress, networkName, networkId, lat, lot,
                carTankOne/*1 上门 2网点*/, carTankTwo, atyInputOwnerSay.getText().toString(), "3",
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), carId);
    }

    @Override
    public void applyForShareSuccess(String code, String message) {
        // Shows the server message and closes the form.
        toast(message);
        this.finish();
    }

    @Override
    public void failure(String msg) {
        // Any presenter failure is only shown as a toast; the form stays as filled.
        toast(msg);
    }


    /**
     * The request code of the photo target is carried through the sheet into the permission check,
     * so the picker result returns under that code.
     */
    private void selectPhoto(int requestCode) {
        new ActionSheetDialog.Builder(this).setCancelable(false).addSheetItem(titles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(int which, String title) {
                // Position 0 is the camera (source 1022) and position 1 the album (source 1023),
                // matching the order of titles.
                switch (which) {
                    case 0:
                        requestPermissionsMain(1022, requestCode);
                        break;
                    case 1:
                        requestPermissionsMain(1023, requestCode);
                        break;
                }
            }
        }).show();
    }

    //source: 1022 拍照, 1023 相册
    @AfterPermissionGranted(1021)
    private void requestPermissionsMain(int source, int requestCode) {
        // Storage and camera permissions are asked for together, whichever source was chosen.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        //检查是否获得了权限（Android6.0运行时权限）
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经获得权限
            switch (source) {
                case 1022:
                    // The picker opens only when all three permissions are already held; otherwise
                    // only the permission request is made.
                    PictureUtils.openCamera(this, requestCode);
                    break;
                case 1023:
                    PictureUtils.openAluamOne(this, requestCode);
                    break;
            }
        } else {
            //没有获得权限，申请权限
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, perms);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens are ignored, leaving every field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1015) {
                // The chosen service point's id and name are stored for submit and the name is
                // shown.
                Network network = (Network) data.getSerializableExtra("network_info");
                networkId = network.getId();
                networkName = network.getName();
                atySelectNetwork.setText(networkName);
            } else if (requestCode == 1036) {//车主地址选择
                PoiLocation poiLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
                ownerAddress = poiLocation.getTitle();
                atyOwnerAddress.setRightText(ownerAddress);
            } else if (requestCode == 1020) {
                // A new car type replaces carType, carTypeId and rentCarType, which the
                // reference-price toggle then queries.
                rentCarType = (RentCarType) data.getSerializableExtra("car_type_list");
                carType = rentCarType.getClassifyName();
                carTypeId = rentCarType.getId();

                atyCarBelongType.setRightText(rentCarType.getClassifyName());
                // Without price info only a no-price text is shown and the price fields and inputs
                // keep their values.
                if (rentCarType.getCartypeInfo() == null) {
                    atyReferencePrice.setText(carType + ":\t\t暂无参考价格");
                } else {
                    atyReferencePrice.setText(carType + ":\t\t时租¥" + rentCarType.getCartypeInfo().getHourPrice() + "\t|\t日租¥" + rentCarType.getCartypeInfo().getDayPrice() + "\t|\t月租¥" + rentCarType.getCartypeInfo().getMonthPrice());
                    // With price info the reference prices are written into the price fields and
                    // prefilled into the three inputs.
                    hourPrice = rentCarType.getCartypeInfo().getHourPrice();
                    dayPrice = rentCarType.getCartypeInfo().getDayPrice();
                    monthPrice = rentCarType.getCartypeInfo().getMonthPrice();
                    atyInputHourRentPrice.setText(hourPrice);
                    atyInputDayRentPrice.setText(dayPrice);
                    atyInputMonthRentPrice.setText(monthPrice);

                }
            } else if (requestCode == 1024) {//接车地址选择
                PoiLocation poiLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
                connectAddress = poiLocation.getTitle();
                // These coordinates feed lat and lot at submit in independent-platform mode.
                latitude = poiLocation.getLatitude();
                longitude = poiLocation.getLongitude();
                atyLibertyTerraceAddress.setRightText(connectAddress);

            } else {
                // Every request code not handled above is treated as a photo result, so any new
                // child-screen request code needs its own branch before this one.
                uploadImage(requestCode, data);
            }
        }
    }

    /**
     * Result list of the last picked pictures.
     */
    private List<LocalMedia> list;

    private void uploadImage(final int requestCode, Intent data) {
        // Only the first picked item is used, and its cropped path is what gets uploaded.
        list = PictureSelector.obtainMultipleResult(data);
        tempImage = list.get(0).getCutPath();
        // A random UUID is the upload key, so uploads don't collide and the stored URL is keyUrl
        // plus this name.
        final String imageName = UUID.randomUUID().toString();
        // The loading dialog blocks the form while the upload runs.
        dialog = ToolUtils.createLoadingDialog(this, "");
        dialog.show();
        // Uploads with whatever keyToken holds at this moment; the completion handler maps the
        // result back to a field by the captured request code.
        uploadManager.put(tempImage, imageName, keyToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Dismissed before the result is checked, so it closes on success and on failure.
                dialog.dismiss();
                if (info.isOK()) {
                    // Each photo request code sets its own URL field and loads that URL into the
                    // matching image view, with a fallback image on load error.
                    switch (requestCode) {
                        case 1011://行驶证正面

                            drivingLicenceFront = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(drivingLicenceFront).error(R.drawable.sfclb_morentoux_icon).into(atyDrivingLicenceFrontImage);
                            break;
                        case 1012://行驶证反面
                            drivingLicenceBack = keyUrl + imageName;

                            Glide.with(ApplyForShareActivity.this).load(drivingLicenceBack).error(R.drawable.sfclb_morentoux_icon).into(atyDrivingLicenceBackImage);
                            break;
                        case 1027://车辆小心标志
                            carefulLogoImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carefulLogoImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarefulLogoImage);
                            break;
                        case 1025://商业保险保单照片
                            commercialInsuranceImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(commercialInsuranceImage).error(R.drawable.sfclb_morentoux_icon).into(atyCommercialInsuranceImage);
                            break;
                        case 1026://交强险保单照片
                            trafficInsuranceImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(trafficInsuranceImage).error(R.drawable.sfclb_morentoux_icon).into(atyTrafficInsuranceImage);
                            break;
                        case 1028://车辆正面照片
                            carFrontImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carFrontImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarFrontImage);
                            break;
                        case 1029://车辆背面照片
                            carBackImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carBackImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarBackImage);
                            break;
                        case 1030://车辆左侧面照片
                            carLeftImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carLeftImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarLeftImage);
                            break;
                        case 1031://车辆右侧面照片
                            carRightImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carRightImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarRightImage);
                            break;
                        case 1032://车辆内饰照片
                            carInsideImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carInsideImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarInsideImage);
                            break;
                        case 1033://车辆前备箱照片
                            carFrontBoxImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carFrontBoxImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarFrontBoxImage);

                            break;
                        case 1034:// 车辆后备箱照片
                            carBackBoxImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carBackBoxImage).error(R.drawable.sfclb_morentoux_icon).into(atyBackBoxImage);

                            break;
                        case 1035://车辆中控台照片
                            carConsoleImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(carConsoleImage).error(R.drawable.sfclb_morentoux_icon).into(atyCarConsoleImage);

                            break;
                        case 1009://车主身份证正面照片
                            cardFrontImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(cardFrontImage).error(R.drawable.sfclb_morentoux_icon).into(atyCardImageFront);

                            break;
                        case 1010://车主身份证背面照片
                            cardBackImage = keyUrl + imageName;
                            Glide.with(ApplyForShareActivity.this).load(cardBackImage).error(R.drawable.sfclb_morentoux_icon).into(atyCardImageBack);
                            break;
                    }
                    // The picker's cached files are cleared only after a successful upload.
                    PictureUtils.clearCache(ApplyForShareActivity.this);
                } else {
                    // On failure the target field keeps its previous URL, or stays empty if none
                    // was uploaded.
                    toast("网络异常，请稍后重试");
                }
            }
        }, null);
    }


    @Override
    public int bindLayout() {
        // Layout is supplied to BaseActivity through this method.
        return R.layout.activity_apply_for_share;
    }
}
