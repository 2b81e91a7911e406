/*
 * Runs the rental-order confirmation screen. It reads a car and an optional rental term from the
 * launching intent, shows the car, and lets the user choose rent type, times, pickup and return
 * modes and addresses, a coupon, points and driver days. After each such change it asks the
 * presenter to recalculate the price. Presenter callbacks write results into shared fields such as
 * charterMoney, totalMoney and discountId, which the final submit reads. Submitting first checks
 * real-name and face status on the server; unregistered faces go through a chain of background
 * HTTP calls and a web check, and onResume then queries the result and submits through mHandler.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AuthPage;
import com.melbelia.veterantravel.bean.Coupon;
import com.melbelia.veterantravel.bean.FaceBean;
import com.melbelia.veterantravel.bean.FaceCheckBean;
import com.melbelia.veterantravel.bean.FaceLoginResBean;
import com.melbelia.veterantravel.bean.FaceRecognitionBean;
import com.melbelia.veterantravel.bean.FaceRegistBean;
import com.melbelia.veterantravel.bean.LookFaceBean;
import com.melbelia.veterantravel.bean.LookFaceResBean;
import com.melbelia.veterantravel.bean.Network;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.PoiLocation;
import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.RentTerm;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.SubmitRentCarOrderPresenter;
import com.melbelia.veterantravel.mvp.view.SubmitRentCarOrderView;
import com.melbelia.veterantravel.ui.map.SelectPoiLocationActivity;
import com.melbelia.veterantravel.ui.net.NetworkActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.ui.user.CashPledgeActivity;
import com.melbelia.veterantravel.ui.user.CouponActivity;
import com.melbelia.veterantravel.ui.user.RealNameActivity;
import com.melbelia.veterantravel.ui.user.WebFaceActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.TimeUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.bean.HttpResult;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Serves both as the screen and as the view interface its presenter calls back into, so every
 * …Success and …Failure method below is a presenter callback.
 */
public class SubmitRentCarOrderActivity extends BaseActivity<SubmitRentCarOrderPresenter, Object> implements SubmitRentCarOrderView<Object> {

    DrawTextView atyCarCashMoney;

    ImageView atyCarImage;

    TextView atyCarInfo;

    TextView atyCarNameAndType;

    TextView atyInsuranceMoney;

    TextView atyProtocol;

    TextView atyRentCarCashPrice;

    TextView atyRentCarCharterPrice;

    CheckBox atyRentCarDiscountBox;

    TextView atyRentCarDiscountCoupon;

    TextView atyRentCarEndDate;

    TextView atyRentCarMoney;

    ImageView atyRentCarPriceExplain;

    TextView atyRentCarPriceExplainDetail;

    TextView atyRentCarStartDate;

    TextView atyRentCarTotalPrice;

    TextView atyRentCarType;

    TextView atyReturnCarAddress;

    TextView atyReturnCarWay;

    TextView atyServiceMoney;

    TextView atyTakeCarAddress;

    TextView atyTakeCarWay;

    CheckBox atyAgreeProtocol;

    /**
     * Submit button: it only gets its click listener and active background once atyAgreeProtocol
     * is checked, and that listener starts checkfaceStadus.
     */
    TextView aty_submit_order_btn;

    TextView aty_service_rm;

    TextView insurance_rm;

    /**
     * Points row, hidden until the first successful price calculation makes it visible.
     */
    LinearLayout ll_normal;

    TextView rentcash_rm;

    ImageView car_driver_btn;

    TextView driver_rm;

    /**
     * Driver-fee row, visible only while isDriver is true.
     */
    LinearLayout driver_ll;

    TextView send_driver_money;

    /**
     * Points switch; each calculateRentOrderAmountSuccess installs a new click listener on it, so
     * a toggle applies the deductible amount from the latest calculation.
     */
    Switch normal_sw;

    TextView normal_point;

    TextView use_point;

    /**
     * Whether the price explanation is expanded; flipped on every accepted click of the explain
     * arrow.
     */
    private boolean isOpen = false;
    private LayoutInflater layoutInflater;
    /**
     * Created on the first call to popWindow() and reused after that, so the mode and address
     * picks inside it remain between openings.
     */
    private PopupWindow popWindow;
    private TextView takeCarWay1, takeCarWay2, freeRule1, takeCarAddress;
    private TextView returnCarWay1, returnCarWay2, freeRule2, returnCarAddress;
    private TextView confirm, cancel;
    /**
     * Allowed pickup and return modes, parsed from the car's comma-separated values by initData;
     * for example "1,2" gives two entries.
     */
    private String[] carTakings = {};
    private String[] carReturns = {};
    /**
     * Chosen pickup mode: empty until picked, "1" for delivery to the door, "2" for pickup at the
     * store, matching the texts confirm shows and submit sends.
     */
    private String carTaking = "";
    /**
     * Chosen return mode: empty until picked, "1" for collection at the door, "2" for return to a
     * store.
     */
    private String carReturn = "";

    /**
     * Set from SelectPoiLocationActivity results under request codes 1006 and 1007; only their
     * titles are shown and sent.
     */
    private PoiLocation takeCarLocation;
    private PoiLocation returnCarLocation;
    private UserInfo userInfo;

    private RentCar rentCar;
    private RentCarTypeDetail carTypeInfo;
    private RentTerm rentTerm;

    /**
     * Rent amount from the last server calculation; sent as the rent figure with the order.
     */
    private String charterMoney = "0.00";
    /**
     * Rent after the coupon, floored at zero, shown in atyRentCarMoney.
     */
    private String totalCharterMoney = "0.00";
    /**
     * Insurance plus service charge plus deposit, computed from the car-type detail.
     */
    private String totalOtherPrice = "0.00";
    /**
     * Order total shown with the currency sign and sent on submit; after each calculation it is
     * replaced by the server's order amount.
     */
    private String totalMoney = "0.00";
    /**
     * Rent type code sent to the server: "1" hourly, "2" daily, "3" monthly, as mapped in initView
     * and showRentInfo.
     */
    private String rentType = "1";
    /**
     * Display label of the rent type; it picks which unit price and count the calculation result
     * shows and which payment type is used after submit.
     */
    private String rentTypestr = "日租";
    private String couponPrice = "0.00";
    /**
     * Start and return times in epoch milliseconds; null until chosen, and price requests are
     * skipped and the submit refused while either is null.
     */
    private Long startDate;
    private Long endDate;
    /**
     * Selected coupon id; empty means no coupon. A failed calculation or unchecking the discount
     * box clears it.
     */
    private String discountId = "";
    /**
     * Return-store id sent with the order; empty when the return goes to the car's handover
     * address or to a picked map point.
     */
    private String returnCarServiceId = "";

    private Coupon coupon;
    private SpannableStringBuilder builder;
    private String myMobile = "";
    private String userid = "";
    private String token;
    /**
     * Choices offered by the rent-type dialog; hourly is not among them, so that type can only
     * come from the incoming rental term.
     */
    private String[] rentCarTitles = {"日租", "月租"};

    /**
     * Labels for the driver-days sheet, rebuilt on each driver-button click from the rental
     * length.
     */
    private ArrayList<String> drivercartimes = new ArrayList<String>();
    /**
     * Result of the deposit-payment check run in onStart; when false and the renter does not own
     * the car, submission stops at a deposit dialog.
     */
    private boolean isPayViolationMoney = false;
    /**
     * Whether a driver is booked; the driver button toggles it.
     */
    private boolean isDriver = false;

    /**
     * Points to deduct: 0 while the points switch is off, otherwise the deductible amount from the
     * latest calculation.
     */
    private double useIntegral = 0d;

    /**
     * Driver days sent to the price and order calls: empty for no driver, "0.5" for half a day, or
     * a whole-day count such as "2".
     */
    private String driverDay = "";

    /**
     * Name and ID number from the face-recognition status response; checkFace puts them into the
     * face-check request.
     */
    private String realname = "";
    private String idcard = "";
    /**
     * Message code lookFace posts to mHandler when the face check result is a success.
     */
    public static final int UPDATE = 1;
    /**
     * Ticket from the face login; bizNo is a random UUID made in checkFace and reused by lookFace
     * so the result query refers to the same check.
     */
    private String mticket = "";
    private String bizNo = "";

    /**
     * Store picked for the return under request code 1039; its id becomes returnCarServiceId.
     */
    private Network returnCarNetwork;

    /**
     * Set when the web face check page is started; onResume clears it and queries the result once.
     */
    private boolean ischeckface = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View contentView) {
        // Account, user id and session id are read once from the stored login; myMobile and userid
        // feed the face-service requests.
        myMobile = SharedPreferencesUtils.getInstance(this).getLoginInfo().getAccount();
        userid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        token = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        Log.d("myMobile>>>>", myMobile);

        presenter = new SubmitRentCarOrderPresenter(this);
        // These start as empty objects until getRentCarTypeDetailSuccess and getUserInfoSuccess
        // replace them; the price-explain click can read carTypeInfo before that.
        carTypeInfo = new RentCarTypeDetail();
        userInfo = new UserInfo();
        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The car is dereferenced right below, so it must be present; the rent term may be null,
        // in which case all three rental fields show the choose prompt.
        rentCar = (RentCar) getIntent().getSerializableExtra("rent_car_info");
        rentTerm = (RentTerm) getIntent().getSerializableExtra("rent_term_info");

        // With no photo list or an empty one the launcher icon is shown; otherwise the first photo
        // is loaded.
        if (rentCar.getCarPhoto() == null || rentCar.getCarPhoto().size() == 0) {
            Glide.with(this).load(R.mipmap.ic_launcher).into(atyCarImage);
        } else {
            Glide.with(this).load(((RentCar.CarPhotoBean) rentCar.getCarPhoto().get(0)).getImage()).into(atyCarImage);
        }

        atyCarNameAndType.setText((rentCar.getCarBrand() + "\t\t\t" + rentCar.getAttachedModel()));
        atyCarInfo.setText((rentCar.getCarModel() + "\t/\t" + rentCar.getGearType() + "\t/\t乘坐" + rentCar.getSeating() + "人"));

        if (rentTerm == null) {
            atyRentCarType.setText("请选择");
            atyRentCarStartDate.setText("请选择");
            atyRentCarEndDate.setText("请选择");
        } else {
            if (rentTerm.getType() == null) {
                atyRentCarType.setText("请选择");
            } else {
                atyRentCarType.setText(rentTerm.getType());
                // Maps the term's type label to its code and keeps the label for display: hourly
                // "1", daily "2", monthly "3"; an unknown label keeps the defaults.
                if ("时租".equals(rentTerm.getType())) {
                    rentType = "1";
                    rentTypestr = "时租";
                }
                if ("日租".equals(rentTerm.getType())) {
                    rentType = "2";
                    rentTypestr = "日租";
                }
                if ("月租".equals(rentTerm.getType())) {
                    rentType = "3";
                    rentTypestr = "月租";
                }
            }

            // Each time is stored only when present, so a term with just a type still leaves the
            // dates unset and price requests skipped.
            if (rentTerm.getStartTime() == null) {
                atyRentCarStartDate.setText("请选择");
            } else {
                startDate = rentTerm.getStartTime();
                atyRentCarStartDate.setText(ToolUtils.millionToDate(startDate));
            }

            if (rentTerm.getEndTime() == null) {
                atyRentCarEndDate.setText("请选择");
            } else {
                endDate = rentTerm.getEndTime();
                atyRentCarEndDate.setText(ToolUtils.millionToDate(endDate));
            }
        }

        // Repeats the type-to-code mapping and shows charterMoney, which still holds its initial
        // 0.00 at this point.
        if (rentTerm != null && rentTerm.getType() != null) {
            showRentInfo(rentTerm.getType());
        }

        // The submit button is enabled only while the protocol box is checked; unchecking makes it
        // unclickable and grey again.
        atyAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    aty_submit_order_btn.setClickable(true);
                    aty_submit_order_btn.setBackground(getDrawable(R.drawable.shape_f7734c_soid_10));
                    aty_submit_order_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkfaceStadus();
                        }
                    });
                } else {
                    aty_submit_order_btn.setClickable(false);
                    aty_submit_order_btn.setBackground(getApplicationContext().getDrawable(R.drawable.shape_e5e5e5_soild_10));
                }
            }
        });
        car_driver_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The driver option needs both times, since the choices depend on the rental
                // length.
                if (startDate == null) {
                    toast("请选择租车开始时间");
                } else if (endDate == null) {
                    toast("请选择租车结束时间");
                } else {

                    // Whole hours between the times, truncated. For 50 hours, num = 50 / 24 + 1 =
                    // 3 entries: half a day (5 hours), 1 day (10 hours), 2 days (20 hours).
                    int hour = (int) ((endDate - startDate) / 1000 / 60 / 60);
                    // Driver service requires at least five hours of rental; 4 hours 59 minutes
                    // truncates to 4 and is refused.
                    if (hour < 5) {
                        toast("选择租车时间必须大于等于五个小时");
                    } else {
                        drivercartimes.clear();
                        int num=hour / 24 + 1;
                        for (int i = 0; i < num; i++) {
                           if(i==0){
                               drivercartimes.add("半天(含5小时)");
                           }else {
                               drivercartimes.add(i + "天(含" + i * 10 + "小时)");
                           }
                        }
                        // The button toggles: if a driver is booked it cancels it, clears
                        // driverDay and recalculates without a driver; otherwise it shows the
                        // sheet.
                        if(isDriver) {
                            isDriver = !isDriver;
                            car_driver_btn.setImageResource(R.mipmap.swip_off);
                            driver_ll.setVisibility(View.GONE);
                            driverDay = "";
                            presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral, driverDay);
                        }else {
                            new ActionSheetDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("选择用车时间").addSheetItem(drivercartimes).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, String title) {
                                    isDriver = true;
                                    car_driver_btn.setImageResource(R.mipmap.swip_on);
                                    driver_ll.setVisibility(View.VISIBLE);
                                    // Position 0 means half a day, sent as "0.5"; position n means
                                    // n days, so picking the third entry sends "2" and labels the
                                    // fee "全天*2".
                                    driver_rm.setText("司机配送费(全天*" + (position < 1 ? "0.5" : position + "") + ")");
                                    driverDay = position < 1 ? "0.5" : position + "";
                                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral, driverDay);
                                }
                            }).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps a rent type label to its code and shows the current rent amount; an unknown label
     * changes neither.
     */
    private void showRentInfo(String rentType) {
        if ("时租".equals(rentType)) {
            atyRentCarCharterPrice.setText(charterMoney);
            this.rentType = "1";
        }
        if ("日租".equals(rentType)) {
            atyRentCarCharterPrice.setText(charterMoney);
            this.rentType = "2";
        }
        if ("月租".equals(rentType)) {
            atyRentCarCharterPrice.setText(charterMoney);
            this.rentType = "3";
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_submit_rent_car_order;
    }


    @Override
    public void doOperation(Context context) {
        presenter.getRentCarTypeDetail(rentCar.getCarTypeId());

        presenter.getUserInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    public void getRentCarTypeDetailSuccess(RentCarTypeDetail bean, String s) {
        carTypeInfo = bean;
        if (carTypeInfo != null) {
            // An empty description is replaced with a no-info text, giving four combinations of
            // the two descriptions.
            if (!carTypeInfo.getFuelChargeDescription().equals("") && !carTypeInfo.getInsuranceDescription().equals("")) {
                atyRentCarPriceExplainDetail.setText(("燃油费包括：" + carTypeInfo.getFuelChargeDescription() + "\n保险种类包括：" + carTypeInfo.getInsuranceDescription()));
            } else if (!carTypeInfo.getFuelChargeDescription().equals("") && carTypeInfo.getInsuranceDescription().equals("")) {
                atyRentCarPriceExplainDetail.setText(("燃油费包括：" + carTypeInfo.getFuelChargeDescription() + "\n保险种类包括：暂无信息"));
            } else if (carTypeInfo.getFuelChargeDescription().equals("") && !carTypeInfo.getInsuranceDescription().equals("")) {
                atyRentCarPriceExplainDetail.setText(("燃油费包括：暂无信息\n保险种类包括：" + carTypeInfo.getInsuranceDescription()));
            } else {
                atyRentCarPriceExplainDetail.setText(("燃油费包括：暂无信息\n保险种类包括：暂无信息"));
            }

            insurance_rm.setText("");
            atyInsuranceMoney.setText(ToolUtils.formatDecimal(carTypeInfo.getInsurance()));
            atyServiceMoney.setText(ToolUtils.formatDecimal(carTypeInfo.getServiceCharge()));
            aty_service_rm.setText("");
            // A renter who owns the car pays no deposit: insurance 20, service 30 and deposit 500
            // give 550.00 for others and 50.00 for the owner.
            if (!rentCar.getUserId().equals(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId())) {
                atyCarCashMoney.setRightText(ToolUtils.formatDecimal(carTypeInfo.getDeposit()));
                totalOtherPrice = ToolUtils.formatDecimal(ToolUtils.twoStringAdd(carTypeInfo.getInsurance(), ToolUtils.twoStringAdd(carTypeInfo.getServiceCharge(), carTypeInfo.getDeposit())));
            } else {
                atyCarCashMoney.setRightText(ToolUtils.formatDecimal(0d));
                totalOtherPrice = ToolUtils.formatDecimal(ToolUtils.twoStringAdd(carTypeInfo.getInsurance(), ToolUtils.twoStringAdd(carTypeInfo.getServiceCharge(), "0.00")));
            }
            atyRentCarCashPrice.setText(totalOtherPrice);
            // Local total is the other fees plus the rent after coupon; before any calculation
            // totalCharterMoney is 0.00, so this equals the other fees.
            totalMoney = ToolUtils.twoStringAdd(totalOtherPrice, totalCharterMoney);
            builder = new SpannableStringBuilder("￥" + totalMoney);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_red)), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            atyRentCarTotalPrice.setText(builder);
        }

        // Runs the first server calculation only when the term's type is non-empty and both times
        // are known, using the code set in initView.
        if (!"".equals(rentTerm.getType()) && startDate != null && endDate != null) {
            presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), this.rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral,driverDay);
        }
    }

    @Override
    public void getRentCarTypeDetailFailure(String msg) {
        toast(msg);
    }

    @Override
    public void getUserInfoSuccess(UserInfo data, String msg) {
        userInfo = data;
    }

    @Override
    public void getUserInfoFailure(String msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.isDepositPayment(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    public void isDepositPaymentSuccess(String msg, String code) {
        isPayViolationMoney = true;
    }

    @Override
    public void isDepositPaymentFailure(String msg) {
        isPayViolationMoney = false;
    }

    @Override
    public void calculateRentOrderAmountSuccess(RentAmount bean, String msg) {
        ll_normal.setVisibility(View.VISIBLE);
        normal_point.setText("当前总积分:" + bean.getMyIntegral());
        use_point.setText("可抵扣积分:" + bean.getUseIntegral());
        // The deductible points are captured from this response; each switch toggle issues a new
        // calculation, whose success rebinds the listener with fresh figures.
        double point = bean.getUseIntegral();
        normal_sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (normal_sw.isChecked()) {
                    useIntegral = point;
                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral, driverDay);
                } else {
                    useIntegral = 0d;
                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral, driverDay);
                }
            }
        });
        charterMoney = bean.getRentAmount();
        atyRentCarCharterPrice.setText(charterMoney);

        String hour = "";
        String price = "";
        // Unit price and count follow the display label: hourly uses rent price and total hours,
        // daily day price and days, monthly month price and months. Day price 200 for 3 days shows
        // "200*3日".
        if (rentTypestr.equals("时租")) {
            hour = bean.getSumHours();
            price = bean.getVehicleMounted().getRentPrice() + "";
        } else if (rentTypestr.equals("日租")) {
            hour = bean.getDays();
            price = bean.getVehicleMounted().getDayPrice() + "";
        } else if (rentTypestr.equals("月租")) {
            hour = bean.getMonth();
            price = bean.getVehicleMounted().getMonthPrice() + "";
        }
        rentcash_rm.setText(price + "*" + hour + rentTypestr.replace("租", ""));
        insurance_rm.setText(carTypeInfo.getInsurance() + "*" + bean.getSumHours() + "/时");
        //保险
        atyInsuranceMoney.setText(ToolUtils.formatDecimal(Double.parseDouble(carTypeInfo.getInsurance()) * Double.parseDouble(bean.getSumHours())));

        // With the coupon box checked the rent shown is rent minus coupon, floored at zero: 80
        // minus a 100 coupon gives -20, shown as 0.00.
        if (atyRentCarDiscountBox.isChecked()) {
            totalCharterMoney = ToolUtils.twoStringSubtract(charterMoney, couponPrice);
            if (Double.valueOf(totalCharterMoney) < 0) {
                totalCharterMoney = "0.00";
            }
        } else {
            totalCharterMoney = charterMoney;
        }
        atyRentCarMoney.setText(ToolUtils.formatDecimal(totalCharterMoney));

        // The total comes from the server's order amount rather than from the local sums above.
        totalMoney = ToolUtils.formatDecimal(bean.getOrderAmount());
        builder = new SpannableStringBuilder("￥" + totalMoney);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyRentCarTotalPrice.setText(builder);
        if (bean.getDriverAmount() != null) {
            send_driver_money.setText(bean.getDriverAmount());
        }
    }

    @Override
    public void calculateRentOrderAmountFailure(String msg) {
        toast(msg);
        discountId = "";
        if (msg.equals("优惠券已过期")) {
            this.discountId = "";
        }

    }

    /**
     * Dispatches clicks by view id; the type, date, coupon-box cases recalculate the price once a
     * type and both times are set.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aty_rent_car_type: {
                // Picking a type updates code and label together, keeping rentType and rentTypestr
                // consistent for the price and payment paths.
                new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(rentCarTitles).setCancelable(false).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String title) {
                        if ("日租".equals(title)) {
                            rentType = "2";
                        }

                        if ("月租".equals(title)) {
                            rentType = "3";
                        }
                        atyRentCarType.setText(title);
                        rentTypestr = title;
                        if (rentType != null && startDate != null && endDate != null) {
                            presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral);
                        }
                    }
                }).show();
                break;
            }
            case R.id.aty_rent_car_start_date: {
                new DatePickerDialog.Builder(this).setTitle("选择租车时间").setYearLimit(10).setType(DateType.TYPE_YMDHM).setCancelListener(null).setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {

                        // Start times earlier than now are refused and startDate keeps its
                        // previous value.
                        if (date.getTime() < System.currentTimeMillis()) {
                            ToastUtil.getInstance()._short(SubmitRentCarOrderActivity.this, "选择租车时不可选择小于当日时间");
                            return;
                        } else {
                            startDate = date.getTime();
                            atyRentCarStartDate.setText(ToolUtils.millionToDate(date.getTime()));

                            if (rentType != null && startDate != null && endDate != null) {
                                presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral);
                            }
                        }
                    }
                }).show();

                break;
            }
            case R.id.aty_rent_car_end_date: {
                new DatePickerDialog.Builder(this).setTitle("选择还车时间").setYearLimit(10).setType(DateType.TYPE_YMDHM).setCancelListener(null).setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        // The return time is not compared with now or with the start here; the
                        // minimum-length rules are checked at submit.
                        endDate = date.getTime();
                        atyRentCarEndDate.setText(ToolUtils.millionToDate(date.getTime()));
                        if (rentType != null && startDate != null && endDate != null) {
                            presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral);
                        }
                    }
                }).show();

                break;
            }
            case R.id.aty_take_car_way:
            case R.id.aty_take_car_address:
            case R.id.aty_return_car_way:
            case R.id.aty_return_car_address: {
                // All four pickup and return fields open the same popup.
                popWindow();

                break;
            }
            case R.id.aty_rent_car_price_explain: {
                // Does nothing until the car-type detail has supplied a fuel description.
                if (carTypeInfo.getFuelChargeDescription() == null || "".equals(carTypeInfo.getFuelChargeDescription())) {
                    return;
                }
                if (isOpen) {
                    atyRentCarPriceExplain.setBackground(ContextCompat.getDrawable(this, R.drawable.zjzc_switch_sanjiao_icon));
                    atyRentCarPriceExplainDetail.setVisibility(View.GONE);
                } else {
                    atyRentCarPriceExplain.setBackground(ContextCompat.getDrawable(this, R.drawable.zjzc_switch_sanjiao_open_icon));
                    atyRentCarPriceExplainDetail.setVisibility(View.VISIBLE);
                }
                isOpen = !isOpen;
                break;
            }
            case R.id.aty_protocol: {
                mIntent.setClass(this, RentCarFreeRuleActivity.class);
                startActivity(mIntent);
                break;
            }
            case R.id.discount_ll: {
                // Opens coupon selection filtered by the current display rent type; the pick comes
                // back under request code 1037.
                mIntent.setClass(this, CouponActivity.class);
                mIntent.putExtra("intente_type", "select_coupon");
                mIntent.putExtra("rentType", rentTypestr);
                startActivityForResult(mIntent, 1037);
                break;
            }
            case R.id.aty_rent_car_discount_box: {
                // Without a chosen coupon the box cannot be checked. Unchecking it clears
                // discountId, so checking it again later needs a new coupon pick.
                if ("".equals(discountId)) {
                    toast("请选择优惠券");
                    atyRentCarDiscountBox.setChecked(false);
                    return;
                }
                discountId = atyRentCarDiscountBox.isChecked() ? discountId : "";
                if (rentType != null && startDate != null && endDate != null) {
                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral);
                }
                break;
            }
        }
    }

    @Override
    public void submitRentCarOrderSuccess(SubmitOrderInfo bean, String msg) {
        if (bean.getOrderId() != null) {
            OrderInfo info = new OrderInfo(bean.getOrderId(), bean.getOrderAmount());
            mIntent.setClass(this, PayMoneyActivity.class);
            if (rentTypestr.equals("月租")) {
                mIntent.putExtra("intente_type", "pay_rent_and_cash_money_noy");
            } else {
                mIntent.putExtra("intente_type", "pay_rent_and_cash_money");
            }
            mIntent.putExtra("pay_order_info", info);
            startActivity(mIntent);
        } else {
            new AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您还未授权芝麻信用，\n请授权芝麻信用").setNegativeButton("取消", null).setPositiveButton("去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doVerify(bean.getAuthUrl());
                }
            }).show();
        }
    }

    @Override
    public void submitRentCarOrderCodeFailure(HttpResult msg) {
        if (msg.getCode().equals(1001)) {
            new AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您还未授权芝麻信用，\n请授权芝麻信用").setNegativeButton("取消", null).setPositiveButton("去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthPage bean = (AuthPage) msg.getObject();
                    doVerify(bean.getAuthUrl());
                }
            }).show();
        } else if (msg.getCode().equals(1002)) {
            new AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您还未通过人脸识别实名认证，\n请进行人脸识别").setNegativeButton("取消", null).setPositiveButton("去识别", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthPage bean = (AuthPage) msg.getObject();
                    // A fresh intent replaces mIntent here, and later navigations through mIntent
                    // start from this one.
                    mIntent = new Intent();
                    /*跳转到其他App*/
                    mIntent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(bean.getAuthUrl());
                    mIntent.setData(content_url);
                    startActivity(mIntent);
                }
            }).show();
        } else if (msg.getCode().equals(1003)) {
            new AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您的身份信息未审核通过，\n请重新实名认证").setNegativeButton("取消", null).setPositiveButton("去认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent.setClass(SubmitRentCarOrderActivity.this, RealNameActivity.class);
                    mIntent.putExtra("user_info", userInfo);
                    startActivity(mIntent);
                }
            }).show();
        }
    }

    @Override
    public void submitRentCarOrderFailure(String msg) {
        toast(msg);
    }

    /**
     * Opens the auth URL in the app registered for the alipays scheme, passing it URL-encoded as
     * the url parameter; when no such app is installed it offers a download page instead.
     */
    private void doVerify(String bodyStr) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(bodyStr)));
            startActivity(intent);
        } else {
            new AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setMsg("是否下载并安装支付宝完成认证?").setPositiveButton("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(action);
                }
            }).setNegativeButton("取消", null).show();

        }
    }

    /**
     * True when at least one activity resolves a view intent for the alipays scheme.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * Builds the full-screen popup and its listeners only on the first call; later calls just show
     * it again from the bottom.
     */
    private void popWindow() {
        if (popWindow == null) {
            View view = layoutInflater.inflate(R.layout.view_car_popup, null);
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPop(view);
        }

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(atyTakeCarWay, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Binds the popup's views, then initData sets which modes can be chosen and initOnClick wires
     * the rest; both need the views bound first.
     */
    private void initPop(View view) {
        takeCarWay1 = view.findViewById(R.id.item_take_car_way1);
        takeCarWay2 = view.findViewById(R.id.item_take_car_way2);
        freeRule1 = view.findViewById(R.id.layout_free_rule1);
        takeCarAddress = view.findViewById(R.id.layout_take_car_address);

        returnCarWay1 = view.findViewById(R.id.item_return_car_way1);
        returnCarWay2 = view.findViewById(R.id.item_return_car_way2);
        freeRule2 = view.findViewById(R.id.layout_free_rule2);
        returnCarAddress = view.findViewById(R.id.layout_return_car_address);

        confirm = view.findViewById(R.id.layout_confirm_btn);
        cancel = view.findViewById(R.id.layout_cancel_btn);
        initData();
        initOnClick();
    }

    private void initData() {
        // Split on commas: a single "1" allows only delivery, any other single value only store
        // pickup, and two or more values allow both. A value of "2" greys out the first option.
        carTakings = rentCar.getCarTaking().split("[,]");
        if (carTakings.length == 1) {
            if ("1".equals(carTakings[0])) {
                takeCarWay1.setClickable(true);
                takeCarWay2.setClickable(false);
                takeCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_bukedianji_box);
            } else {
                takeCarWay1.setClickable(false);
                takeCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_bukedianji_box);
                takeCarWay2.setClickable(true);
            }
        } else {
            takeCarWay1.setClickable(true);
            takeCarWay2.setClickable(true);
        }
        takeCarWay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only delivery allowed, picking it marks it and resets the address to the
                // prompt, so a new address must be chosen.
                if (carTakings.length == 1) {
                    if ("1".equals(carTakings[0])) {
                        takeCarWay1.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                        takeCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                        carTaking = "1";
                        takeCarAddress.setText("请选择");
                    }
                } else {
                    takeCarWay1.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                    takeCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                    takeCarWay2.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.gray));
                    takeCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_unselet_box);
                    carTaking = "1";
                    takeCarAddress.setText("请选择");
                }
            }
        });

        takeCarWay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carTakings.length == 1) {
                    // Store pickup is ignored when only delivery is allowed. Otherwise its address
                    // is prefilled: an empty or "-1" network id uses the car's handover address,
                    // any other id its access point.
                    if ("1".equals(carTakings[0])) {

                    } else {
                        takeCarWay2.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                        takeCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                        carTaking = "2";
                        if ("".equals(rentCar.getWangdainId())||"-1".equals(rentCar.getWangdainId())){
                            takeCarAddress.setText(rentCar.getHandoverCaraddress());
                        }else{
                            takeCarAddress.setText(rentCar.getAccessPoint());
                        }

                    }
                } else {
                    takeCarWay1.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.gray));
                    takeCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_unselet_box);
                    takeCarWay2.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                    takeCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                    carTaking = "2";

                    if ("".equals(rentCar.getWangdainId())||"-1".equals(rentCar.getWangdainId())){
                        takeCarAddress.setText(rentCar.getHandoverCaraddress());
                    }else{
                        takeCarAddress.setText(rentCar.getAccessPoint());
                    }
                }
            }
        });

        carReturns = rentCar.getCarreturnMode().split("[,]");
        // Return modes follow the same rule, but only exactly two values enable both; three or
        // more leaves the buttons at their layout defaults.
        if (carReturns.length == 1) {
            if ("1".equals(carReturns[0])) {
                returnCarWay1.setClickable(true);
                returnCarWay2.setClickable(false);
                returnCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_bukedianji_box);
            } else {
                returnCarWay1.setClickable(false);
                returnCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_bukedianji_box);
                returnCarWay2.setClickable(true);
            }
        } else if (carReturns.length == 2) {
            returnCarWay1.setClickable(true);
            returnCarWay2.setClickable(true);
        }
        returnCarWay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carReturns.length == 1) {
                    if ("1".equals(carReturns[0])) {
                        returnCarWay1.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                        returnCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                        carReturn = "1";
                        returnCarAddress.setText("请选择");
                    }
                } else if (carReturns.length == 2) {
                    returnCarWay1.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                    returnCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                    returnCarWay2.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.gray));
                    returnCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_unselet_box);
                    carReturn = "1";
                    returnCarAddress.setText("请选择");
                }
            }
        });

        returnCarWay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carReturns.length == 1) {
                    if ("1".equals(carReturns[0])) {

                    } else {
                        returnCarWay2.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                        returnCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                        carReturn = "2";
                        // For returns, "0" also counts as no network; a real id becomes
                        // returnCarServiceId, otherwise that id is cleared.
                        if ("".equals(rentCar.getWangdainId())||"0".equals(rentCar.getWangdainId() )||"-1".equals(rentCar.getWangdainId())){
                            returnCarAddress.setText(rentCar.getHandoverCaraddress());
                            returnCarServiceId="";
                        }else{
                            returnCarAddress.setText(rentCar.getAccessPoint());
                            returnCarServiceId =rentCar.getWangdainId();
                        }

                    }
                } else if (carReturns.length == 2) {
                    returnCarWay1.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.gray));
                    returnCarWay1.setBackgroundResource(R.drawable.qrdd_tanchu_unselet_box);
                    returnCarWay2.setTextColor(ContextCompat.getColor(SubmitRentCarOrderActivity.this, R.color.dark_blue));
                    returnCarWay2.setBackgroundResource(R.drawable.qrdd_tanchu_selet_box);
                    carReturn = "2";

                    if ("".equals(rentCar.getWangdainId())||"0".equals(rentCar.getWangdainId() )||"-1".equals(rentCar.getWangdainId())){
                        returnCarAddress.setText(rentCar.getHandoverCaraddress());
                        returnCarServiceId = "";
                    }else{
                        returnCarAddress.setText(rentCar.getAccessPoint());
                        returnCarServiceId =rentCar.getWangdainId();
                    }
                }
            }
        });
    }

    /**
     * Wires the popup's address fields, confirm, cancel and the two rule links.
     */
    private void initOnClick() {
        takeCarAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(carTaking)) {
                    toast("请选择取车方式");
                } else {
                    // Only delivery uses a map pick (request 1006); store pickup already has its
                    // address filled by initData.
                    if ("1".equals(carTaking)) {
                        mIntent.setClass(SubmitRentCarOrderActivity.this, SelectPoiLocationActivity.class);
                        mIntent.putExtra("intente_type", "take_car");
                        startActivityForResult(mIntent, 1006);
                    }
                }
            }
        });

        returnCarAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(carReturn)) {
                    toast("请选择还车方式");
                } else {
                    // Door collection picks a map point (1007); store return opens the store list
                    // (1039) only when the car has a real network id, otherwise the click does
                    // nothing.
                    if ("1".equals(carReturn)) {
                        mIntent.setClass(SubmitRentCarOrderActivity.this, SelectPoiLocationActivity.class);
                        mIntent.putExtra("intente_type", "return_car");
                        startActivityForResult(mIntent, 1007);
                    } else {
                        if ("".equals(rentCar.getWangdainId())||"0".equals(rentCar.getWangdainId())||"-1".equals(rentCar.getWangdainId())){
                        }else{
                            mIntent.setClass(SubmitRentCarOrderActivity.this, NetworkActivity.class);
                            mIntent.putExtra("intente_type", "return_car");
                            startActivityForResult(mIntent, 1039);
                        }
                    }
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm refuses while either mode is empty or either address still shows the
                // prompt text, then copies the picks to the main screen and closes the popup.
                if ("".equals(carTaking)) {
                    toast("请选择取车方式");
                    return;
                }
                if ("请选择".equals(takeCarAddress.getText().toString())) {
                    toast("请选择取车地址");
                    return;
                }
                if ("".equals(carReturn)) {
                    toast("请选择还车方式");
                    return;
                }
                if ("请选择".equals(returnCarAddress.getText().toString())) {
                    toast("请选择还车地址");
                    return;
                }
                // Mode "1" is shown as delivery to the door, anything else as store pickup; the
                // return mode below is mapped the same way.
                if ("1".equals(carTaking)) {
                    atyTakeCarWay.setText("送车上门");
                } else {
                    atyTakeCarWay.setText("到店取车");
                }
                atyTakeCarAddress.setText(takeCarAddress.getText().toString());

                if ("1".equals(carReturn)) {
                    atyReturnCarWay.setText("上门收车");
                } else {
                    atyReturnCarWay.setText("到店还车");
                }
                atyReturnCarAddress.setText(returnCarAddress.getText().toString());
                popWindow.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        freeRule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(SubmitRentCarOrderActivity.this, RentCarRuleActivity.class);
                startActivity(mIntent);
            }
        });

        freeRule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(SubmitRentCarOrderActivity.this, RentCarRuleActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled pick leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1006: {
                    // The chosen place's title becomes the popup address, which confirm later
                    // copies to the main screen.
                    takeCarLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
                    takeCarAddress.setText(takeCarLocation.getTitle());
                    break;
                }
                case 1007: {
                    returnCarLocation = (PoiLocation) data.getSerializableExtra("poi_location_info");
                    returnCarAddress.setText(returnCarLocation.getTitle());
                    break;
                }
                case 1037: {
                    // A chosen coupon sets its amount and id, checks the box, and recalculates
                    // when a type and both times are known.
                    coupon = (Coupon) data.getSerializableExtra("coupon_info");


                    String timeType = coupon.getCouponInfo().getTimeType() + "";
                    atyRentCarDiscountCoupon.setText(("-" + coupon.getCouponInfo().getMoney()));
                    couponPrice = coupon.getCouponInfo().getMoney();

                    discountId = coupon.getId();
                    atyRentCarDiscountBox.setChecked(true);
                    if (atyRentCarDiscountBox.isChecked() && rentType != null && startDate != null && endDate != null) {
                        presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), discountId, rentCar.getId(), useIntegral);
                    }

                    break;
                }
                case 1039:
                    //网点
                    returnCarNetwork=(Network)data.getSerializableExtra("network_info");
                    returnCarAddress.setText(returnCarNetwork.getName());
                    returnCarServiceId=returnCarNetwork.getId();
                    break;
            }
        }
    }

    /**
     * Entry point of submission: fetches the user's verification status, then starts face
     * registration, submits, or sends the user to real-name verification.
     */
    private void checkfaceStadus() {
        String userid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        String token = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        RetrofitUtils.getInstance().selectFaceRecognition(userid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<FaceRecognitionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<FaceRecognitionBean> faceRecognitionBeanHttpResult) {
                        faceRecognitionBeanHttpResult.getCode();
                        FaceRecognitionBean faceBean = faceRecognitionBeanHttpResult.getObject();
                        // Only audit status 2 continues; status 1 shows the under-review toast and
                        // any other value shows the real-name dialog.
                        if (faceBean.getAuditStatus() == 2) {
                            realname = faceBean.getName();
                            idcard = faceBean.getIdCard();
                            // A face flag of 0 starts faceRegist; that chain ends in the web face
                            // page, and the order is then submitted from mHandler after onResume
                            // confirms the result.
                            if (faceBean.getFaceRecognition() == 0) {
                                faceRegist();
                            } else {
                                // Non-owners who have not paid the deposit stop here with a
                                // deposit prompt.
                                if (!isPayViolationMoney && !rentCar.getUserId().equals(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId())) {
                                    new com.frame.android.widget.AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您还未支付违章押金，\n请先交违章押金").setNegativeButton("取消", null).setPositiveButton("交押金", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mIntent.setClass(SubmitRentCarOrderActivity.this, CashPledgeActivity.class);
                                            startActivity(mIntent);
                                        }
                                    }).show();
                                    return;
                                }
                                if (startDate == null || endDate == null) {
                                    toast("请完善租还车时间");
                                    return;
                                } else {
                                    if ("1".equals(rentType)) {
                                        // The minimums are strict: exactly one hour, 3,600,000 ms,
                                        // is refused for hourly rent, and exactly 86,400,000 ms
                                        // for daily rent.
                                        if (endDate - startDate <= 1 * 60 * 60 * 1000) {
                                            toast("时租租车时间不得小于一个小时");
                                            return;
                                        }
                                    } else if ("2".equals(rentType)) {
                                        if (endDate - startDate <= 1 * 24 * 60 * 60 * 1000) {
                                            toast("日租租车时间不得小于一天");
                                            return;
                                        }
                                    } else if ("3".equals(rentType)) {
                                        // 30L keeps the product long: 30*24*60*60*1000 is
                                        // 2,592,000,000, above the int maximum of 2,147,483,647,
                                        // while the daily product fits in an int.
                                        if (endDate - startDate <= 30L * 24 * 60 * 60 * 1000) {
                                            toast("月租租车时间不得小于30天");
                                            return;
                                        }
                                    }
                                }

                                if ("".equals(carTaking)) {
                                    toast("请选择取车方式");
                                    return;
                                }
                                // The address checks read the popup's fields, while the order
                                // sends the main-screen copies that confirm wrote from them.
                                if ("请选择".equals(takeCarAddress.getText().toString())) {
                                    toast("请选择取车地址");
                                    return;
                                }
                                if ("".equals(carReturn)) {
                                    toast("请选择还车方式");
                                    return;
                                }
                                if ("请选择".equals(returnCarAddress.getText().toString())) {
                                    toast("请选择还车地址");
                                    return;
                                }

                                // The coupon is sent only while the box is checked; rent and total
                                // come from the last calculation, and the mode codes are turned
                                // into the display texts the server receives.
                                String newDiscountId = atyRentCarDiscountBox.isChecked() ? discountId : "";
                                presenter.submitRentCarOrder(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentCar.getId(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), carTaking.equals("1") ? "送车上门" : "到店取车", atyTakeCarAddress.getText().toString(), carReturn.equals("1") ? "上门收车" : "到店还车", atyReturnCarAddress.getText().toString(), newDiscountId, charterMoney, totalMoney, returnCarServiceId, useIntegral,driverDay);
                            }
                        } else if(faceBean.getAuditStatus() == 1){
                            ToastUtil.getInstance()._short(SubmitRentCarOrderActivity.this,"实名正在审核中");
                        }else {
                            new com.frame.android.widget.AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您还未通过平台的实名认证，\n请先完成实名认证").setNegativeButton("取消", null).setPositiveButton("去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mIntent.setClass(SubmitRentCarOrderActivity.this, RealNameActivity.class);
                                    mIntent.putExtra("user_info", userInfo);
                                    startActivity(mIntent);
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Registers the user's mobile with the face service on a background thread and calls faceLogin
     * after an HTTP 200; the body is read but not parsed, and any exception is only printed.
     */
    private void faceRegist() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 像HTTP客户端发送请求, 并且接收服务器返回的消息
                try {
                    //创建一个URL对象
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v2.account.personRegister");
                    //创建HttpURLConnection的对象
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置请求的方法
                    conn.setRequestMethod("POST");
                    //设置请求的参数
                    conn.setConnectTimeout(5000);
                    // Connect and read waits are each capped at 5000 ms, after which the exception
                    // lands in the catch below.
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    //找到跟服务器的输出流
                    OutputStream os = conn.getOutputStream();


                    Gson gson = new Gson();

                    FaceRegistBean registBean = new FaceRegistBean();

                    // Data and Head are inner classes, so they are created through the registBean
                    // instance.
                    FaceRegistBean.Data data = registBean.new Data();
                    FaceRegistBean.Head head = registBean.new Head();
                    head.setAppid("YOUR_APP_ID");
                    head.setTimestamp(TimeUtils.getCurrentTime());
                    head.setVersion("YOUR_APP_KEY");
                    data.setUserMobile(myMobile);
                    data.setLoginPwd("YOUR_LOGIN_PASSWORD");
                    registBean.setData(data);
                    registBean.setHead(head);


                    // The Gson JSON of head and data is the whole request body.
                    String json = gson.toJson(registBean);
                    os.write(json.getBytes());
                    os.flush();
                    //获取网络的响应码
                    StringBuffer sb = new StringBuffer();
                    // Only HTTP 200 continues the chain; any other status ends it without a
                    // message.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取输入流
                        InputStream is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        // Reads the body line by line and joins the lines without separators.
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String s = sb.toString();

                        faceLogin();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Logs in to the face service; a response code "100" yields a ticket, which is stored in
     * mticket and passed to checkFace.
     */
    private void faceLogin() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 像HTTP客户端发送请求, 并且接收服务器返回的消息
                try {
                    //创建一个URL对象
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v1.account.userLogin");
                    //创建HttpURLConnection的对象
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置请求的方法
                    conn.setRequestMethod("POST");
                    //设置请求的参数
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    //找到跟服务器的输出流
                    OutputStream os = conn.getOutputStream();


                    Gson gson = new Gson();

                    FaceRegistBean registBean = new FaceRegistBean();

                    FaceRegistBean.Head head = registBean.new Head("YOUR_APP_ID", TimeUtils.getCurrentTime(), "YOUR_APP_KEY");
                    registBean.setData(registBean.new Data("YOUR_LOGIN_PASSWORD", myMobile, "1", "1"));
                    registBean.setHead(head);


                    String json = gson.toJson(registBean);
                    os.write(json.getBytes());
                    os.flush();
                    //获取网络的响应码
                    StringBuffer sb = new StringBuffer();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取输入流
                        InputStream is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String s = sb.toString();
                        // The login reply is parsed into FaceLoginResBean; other codes end the
                        // chain.
                        FaceLoginResBean loginResBean = gson.fromJson(s, FaceLoginResBean.class);
                        if (loginResBean.getCode().equals("100")) {
                            String ticket = loginResBean.getData().getTicket();
                            mticket = ticket;
                            checkFace(ticket);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Requests a face-check page using the ticket, a new bizNo and the user's name, ID number and
     * user id; a non-empty face URL opens WebFaceActivity and sets ischeckface for onResume.
     */
    private void checkFace(String ticket) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 像HTTP客户端发送请求, 并且接收服务器返回的消息
                try {
                    //创建一个URL对象
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v1.auth.getH5token");
                    //创建HttpURLConnection的对象
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置请求的方法
                    conn.setRequestMethod("POST");
                    //设置请求的参数
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    //找到跟服务器的输出流
                    OutputStream os = conn.getOutputStream();


                    Gson gson = new Gson();

                    HashMap m = new HashMap();
                    FaceBean registBean = new FaceBean();

                    FaceBean.Head head = registBean.new Head("YOUR_APP_ID", TimeUtils.getCurrentTime(), "YOUR_APP_KEY", ticket);
                    // bizNo is kept in a field because lookFace must query the same check.
                    bizNo = getuuid();
                    registBean.setData(registBean.new Data("http://www.rentcar.example/", bizNo, false, false, true, realname, idcard, userid));
                    registBean.setHead(head);


                    String json = gson.toJson(registBean);
                    os.write(json.getBytes());
                    os.flush();
                    //获取网络的响应码
                    StringBuffer sb = new StringBuffer();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取输入流
                        InputStream is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String s = sb.toString();
                        // An empty face URL ends the chain without opening a page.
                        FaceCheckBean checkBean = gson.fromJson(s, FaceCheckBean.class);
                        if (!checkBean.getData().getFaceUrl().isEmpty()) {
                            ischeckface = true;
                            mIntent.setClass(SubmitRentCarOrderActivity.this, WebFaceActivity.class);
                            // The token is appended as a query parameter: face URL u and token t
                            // give "u?token=t".
                            mIntent.putExtra("url", checkBean.getData().getFaceUrl() + "?token=" + checkBean.getData().getToken());
                            startActivity(mIntent);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Queries the face-check result for bizNo with a fresh ticket; result "1" posts UPDATE to
     * mHandler, "2" reports processing, anything else reports failure.
     */
    private void lookFace(String ticket) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 像HTTP客户端发送请求, 并且接收服务器返回的消息
                try {
                    //创建一个URL对象
                    URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v1.auth.queryFaceResult");
                    //创建HttpURLConnection的对象
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置请求的方法
                    conn.setRequestMethod("POST");
                    //设置请求的参数
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-type", "application/json");
                    //找到跟服务器的输出流
                    OutputStream os = conn.getOutputStream();


                    Gson gson = new Gson();

                    HashMap m = new HashMap();
                    LookFaceBean registBean = new LookFaceBean();

                    LookFaceBean.Head head = registBean.new Head("YOUR_APP_ID", TimeUtils.getCurrentTime(), "YOUR_APP_KEY", ticket);
                    registBean.setData(registBean.new Data(bizNo));
                    registBean.setHead(head);


                    String json = gson.toJson(registBean);
                    os.write(json.getBytes());
                    os.flush();
                    //获取网络的响应码
                    StringBuffer sb = new StringBuffer();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取输入流
                        InputStream is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String s = sb.toString();
                        LookFaceResBean resBean = gson.fromJson(s, LookFaceResBean.class);
                        if (resBean.getData().getResult().equals("1")) {
                            ToastUtil.getInstance()._short(SubmitRentCarOrderActivity.this, "人脸识别成功");
                            // Posting to mHandler moves the rest of the submit work off this
                            // background thread onto the thread the handler belongs to.
                            Message msg = new Message();
                            msg.what = UPDATE;
                            msg.arg1 = 1;
                            mHandler.sendMessage(msg);
                        } else if (resBean.getData().getResult().equals("2")) {
                            ToastUtil.getInstance()._short(SubmitRentCarOrderActivity.this, "人脸识别正在处理中");
                        } else {
                            ToastUtil.getInstance()._short(SubmitRentCarOrderActivity.this, "人脸识别失败");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reports the face recognition as done by sending status "1" for the user; the response is not
     * examined.
     */
    private void ChangefaceStadus() {
        String userid = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        String token = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();

        RetrofitUtils.getInstance().updateFaceRecognition(userid, "1", token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Random UUID string used as the face-check business number.
     */
    private String getuuid() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void onRefresh(String action, Object msg) {
        super.onRefresh(action, msg);

        if (action.equals("updateface")) {

        }
    }

    /**
     * Built with the no-argument constructor during field initialization, so it is bound to the
     * looper of the thread constructing the activity; handleMessage repeats the submit checks of
     * checkfaceStadus after marking the face as recognized.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE) {

                // The status update is sent before the checks, so it happens even when a check
                // below stops the submission.
                ChangefaceStadus();

                if (!isPayViolationMoney && !rentCar.getUserId().equals(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId())) {
                    new com.frame.android.widget.AlertDialog.Builder(SubmitRentCarOrderActivity.this).setTitle("提示").setCancelable(false).setMsg("您还未支付违章押金，\n请先交违章押金").setNegativeButton("取消", null).setPositiveButton("交押金", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent.setClass(SubmitRentCarOrderActivity.this, CashPledgeActivity.class);
                            startActivity(mIntent);
                        }
                    }).show();
                    return;
                }
                if (startDate == null || endDate == null) {
                    toast("请完善租还车时间");
                    return;
                } else {
                    if ("1".equals(rentType)) {
                        if (endDate - startDate <= 1 * 60 * 60 * 1000) {
                            toast("时租租车时间不得小于一个小时");
                            return;
                        }
                    } else if ("2".equals(rentType)) {
                        if (endDate - startDate <= 1 * 24 * 60 * 60 * 1000) {
                            toast("日租租车时间不得小于一天");
                            return;
                        }
                    } else if ("3".equals(rentType)) {
                        if (endDate - startDate <= 30L * 24 * 60 * 60 * 1000) {
                            toast("月租租车时间不得小于30天");
                            return;
                        }
                    }
                }

                if ("".equals(carTaking)) {
                    toast("请选择取车方式");
                    return;
                }
                if ("请选择".equals(takeCarAddress.getText().toString())) {
                    toast("请选择取车地址");
                    return;
                }
                if ("".equals(carReturn)) {
                    toast("请选择还车方式");
                    return;
                }
                if ("请选择".equals(returnCarAddress.getText().toString())) {
                    toast("请选择还车地址");
                    return;
                }

                String newDiscountId = atyRentCarDiscountBox.isChecked() ? discountId : "";
                // Same submit call as in checkfaceStadus, built from the same fields.
                presenter.submitRentCarOrder(SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(SubmitRentCarOrderActivity.this).getLoginInfo().getSessionid(), rentCar.getId(), rentType, ToolUtils.millionToDate(startDate), ToolUtils.millionToDate(endDate), carTaking.equals("1") ? "送车上门" : "到店取车", atyTakeCarAddress.getText().toString(), carReturn.equals("1") ? "上门收车" : "到店还车", atyReturnCarAddress.getText().toString(), newDiscountId, charterMoney, totalMoney, returnCarServiceId, useIntegral,driverDay);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (ischeckface) {
            ischeckface = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 像HTTP客户端发送请求, 并且接收服务器返回的消息
                    try {
                        //创建一个URL对象
                        URL url = new URL(System.getProperty("face.base.url", "https://appapi.joinwits.com/") + "api.v1.account.userLogin");
                        //创建HttpURLConnection的对象
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        //设置请求的方法
                        conn.setRequestMethod("POST");
                        //设置请求的参数
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-type", "application/json");
                        //找到跟服务器的输出流
                        OutputStream os = conn.getOutputStream();


                        Gson gson = new Gson();

                        FaceRegistBean registBean = new FaceRegistBean();

                        FaceRegistBean.Head head = registBean.new Head("YOUR_APP_ID", TimeUtils.getCurrentTime(), "YOUR_APP_KEY");
                        registBean.setData(registBean.new Data("YOUR_LOGIN_PASSWORD", myMobile, "1", "1"));
                        registBean.setHead(head);


                        String json = gson.toJson(registBean);
                        os.write(json.getBytes());
                        os.flush();
                        //获取网络的响应码
                        StringBuffer sb = new StringBuffer();
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            //获取输入流
                            InputStream is = conn.getInputStream();
                            BufferedReader br = new BufferedReader(new InputStreamReader(is));
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            String s = sb.toString();
                            FaceLoginResBean loginResBean = gson.fromJson(s, FaceLoginResBean.class);
                            // Only code "100" continues; the ticket also replaces mticket.
                            if (loginResBean.getCode().equals("100")) {
                                String ticket = loginResBean.getData().getTicket();
                                mticket = ticket;
                                lookFace(mticket);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
