/*
 * Lets the user extend an existing car rental. The order detail passed in the intent supplies the
 * rental type, the car and the current end time, and that end time becomes the start of the
 * extension. Picking an end date, choosing a coupon or toggling the coupon box each ask the
 * presenter for a new price quote; calculateRentOrderAmountSuccess shows it and stores the total.
 * Submitting checks the minimum duration and the agreement box, then asks the presenter to create
 * the order. On success, the stored total and the returned order id go to the payment screen.
 */
package com.melbelia.veterantravel.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Coupon;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.RentAmount;
import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentReletOrder;
import com.melbelia.veterantravel.bean.RentTypeStatus;
import com.melbelia.veterantravel.mvp.presenter.RentReletPresenter;
import com.melbelia.veterantravel.mvp.view.RentReletView;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.ui.user.CouponActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;

import java.util.Date;

/**
 * 汽车续租
 */
public class RentReletActivity extends BaseActivity<RentReletPresenter, Object> implements RentReletView<Object> {

    @BindView(R.id.aty_relet_type)
    TextView atyReletType;
    @BindView(R.id.aty_relet_start_date)
    TextView atyReletStartDate;
    @BindView(R.id.aty_relet_end_date)
    TextView atyReletEndDate;
    @BindView(R.id.aty_relet_total_time)
    TextView atyReletTotalTime;
    @BindView(R.id.aty_rent_car_discount_coupon)
    TextView atyRentCarDiscountCoupon;
    @BindView(R.id.aty_rent_car_discount_box)
    CheckBox atyRentCarDiscountBox;
    @BindView(R.id.aty_relet_charter_price)
    TextView atyReletCharterPrice;
    @BindView(R.id.aty_relet_insurance_price)
    TextView aty_relet_insurance_price;
    @BindView(R.id.service_price)
    TextView service_price;
    @BindView(R.id.aty_relet_total_price)
    TextView atyReletTotalPrice;
    @BindView(R.id.aty_agree_protocol)
    CheckBox atyAgreeProtocol;


    /**
     * Order being extended, read from the rent_car_order_detail extra in initView; every handler
     * reads it, so the caller must supply it.
     */
    private RentCarOrderDetail detail;
    /**
     * Extension bounds in epoch milliseconds. startDate is fixed from the order's end time, and
     * endDate stays null until a date is picked; the null checks in the click handlers rely on
     * this.
     */
    private Long startDate;
    private Long endDate;

    private String rentPrice = "0.00";
    /**
     * Total from the latest price quote, kept as a string; it keeps its initial value if no quote
     * has arrived before submit.
     */
    private String totalMoney = "0.00";

    private String discountId = "";

    private Coupon coupon;

    private SpannableStringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rent_relet;
    }

    /**
     * The presenter is created here before any click can reach it. The label and startDate both
     * come from the order's end time, so the extension begins when the current rental ends.
     */
    @Override
    public void initView(View view) {
        presenter = new RentReletPresenter(this);
        detail = (RentCarOrderDetail) getIntent().getSerializableExtra("rent_car_order_detail");

        atyReletType.setText(RentTypeStatus.of(detail.getRentType()).status);
        atyReletStartDate.setText(detail.getEndTime());
        startDate = ToolUtils.dateToStamp(detail.getEndTime());

        coupon = new Coupon();
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.aty_explain, R.id.aty_rent_car_discount_coupon, R.id.aty_rent_car_discount_box, R.id.aty_relet_end_date, R.id.aty_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_explain:
                mIntent.setClass(this, RentReletRuleActivity.class);
                startActivity(mIntent);
                break;
            // Request code 1037 must match the check in onActivityResult, which reads the chosen
            // coupon back.
            case R.id.aty_rent_car_discount_coupon:
                mIntent.setClass(this, CouponActivity.class);
                mIntent.putExtra("intente_type", "select_coupon");
                startActivityForResult(mIntent, 1037);
                break;
            // The click fires after the box has toggled, so isChecked gives the new state: a
            // checked box sends the stored coupon id, and an unchecked one sends an empty id.
            case R.id.aty_rent_car_discount_box:
                if (startDate != null && endDate != null) {
                    String mId = "";
                    if (atyRentCarDiscountBox.isChecked())
                        mId = discountId;
                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                            SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), detail.getRentType(),
                            ToolUtils.millionToDate(startDate),
                            ToolUtils.millionToDate(endDate), mId, detail.getCarId(), 0.0);
                } else
                    toast("请选择续租时间段");
                break;
            case R.id.aty_relet_end_date:
                new DatePickerDialog.Builder(RentReletActivity.this)
                        .setTitle("选择还车时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMDHM)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                endDate = date.getTime();

                                // Only a date at or after startDate updates the label and asks for
                                // a quote; unboxing startDate relies on initView having set it.
                                if (endDate < startDate) {
                                    toast("续租结束时间不能小于开始时间");
                                } else {
                                    atyReletEndDate.setText(ToolUtils.millionToDate(endDate));

                                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(RentReletActivity.this).getLoginInfo().getUserId(),
                                            SharedPreferencesUtils.getInstance(RentReletActivity.this).getLoginInfo().getSessionid(), detail.getRentType(),
                                            ToolUtils.millionToDate(startDate),
                                            ToolUtils.millionToDate(endDate), discountId, detail.getCarId(), 0.0);
                                }
                            }
                        }).show();
                break;
            case R.id.aty_submit_order:
                // The checks use the raw millisecond gap. For example, hourly from 10:00 to 11:00
                // gives 3,600,000, which is not greater than one hour, so it is rejected. Rental
                // type values other than 1 to 3 skip the minimum check.
                if (startDate != null && endDate != null) {

                    if ("1".equals(detail.getRentType())) {
                        long i = endDate - startDate;
                        if (i <= 1000 * 60 * 60) {
                            toast("时租租车时间不得小于一个小时");
                            return;
                        }
                    } else if ("2".equals(detail.getRentType())) {
                        long i = endDate - startDate;
                        if (i <= 1000 * 60 * 60 * 24) {
                            toast("日租租车时间不得小于一天");
                            return;
                        }
                    } else if ("3".equals(detail.getRentType())) {
                        long i = endDate - startDate;
                        // The long literal matters: 30 days is 2,592,000,000 ms, above the int
                        // maximum of 2,147,483,647. Int arithmetic would wrap to a negative limit
                        // and accept every positive span.
                        if (i <= 1000L * 60 * 60 * 24 * 30) {
                            toast("月租租车时间不得小于30天");
                            return;
                        }
                    }

                    if (!atyAgreeProtocol.isChecked()) {
                        toast("仔细阅读并同意《租车协议》");
                        return;
                    }
                    // Only the new end time is sent, with the order id, rental type and car; the
                    // quoted total is not part of this request and is used only for the payment
                    // screen.
                    presenter.submitRentReletOrder(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                            SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                            detail.getId(), detail.getRentType(), ToolUtils.millionToDate(endDate),
                            detail.getCarId());
                } else
                    toast("请选择续租时间段");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return with request code 1037 is handled; a cancelled coupon picker
        // leaves the previous coupon and id unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1037) {
                coupon = (Coupon) data.getSerializableExtra("coupon_info");
                atyRentCarDiscountCoupon.setText("-" + coupon.getCouponInfo().getMoney());
                discountId = coupon.getId();
                // setChecked does not fire the box's click listener, so the quote in onViewClicked
                // does not run; the request below makes it instead, once an end date exists.
                atyRentCarDiscountBox.setChecked(true);

                if (atyRentCarDiscountBox.isChecked() && endDate != null) {
                    presenter.calculateRentOrderAmount(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                            SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), detail.getRentType(),
                            ToolUtils.millionToDate(startDate),
                            ToolUtils.millionToDate(endDate), discountId, detail.getCarId(), 0.0);
                }
            }
        }
    }

    @Override
    public void calculateRentOrderAmountSuccess(RentAmount rentAmount, String message) {
        //租车方式：1-时租，2-日租，3-月租
        if ("1".equals(detail.getRentType())) {
            atyReletTotalTime.setText(rentAmount.getHours() + "小时");
        } else if ("2".equals(detail.getRentType())) {
            atyReletTotalTime.setText(rentAmount.getDays() + "天");
        } else if ("3".equals(detail.getRentType())) {
            atyReletTotalTime.setText(rentAmount.getMonth() + "月");
        }

        aty_relet_insurance_price.setText(ToolUtils.formatDecimal(rentAmount.getInsuranceFee()));
        atyReletCharterPrice.setText(ToolUtils.formatDecimal(rentAmount.getRentAmount()));
        atyReletCharterPrice.setText(ToolUtils.formatDecimal(rentAmount.getRentAmount()));
        service_price.setText(ToolUtils.formatDecimal(rentAmount.getServiceCharge()));

        // Rent minus discount plus insurance plus service charge, for example 200 - 20 + 30 + 10
        // gives the string "220.0" from plain double concatenation; a null or non-numeric amount
        // makes parseDouble throw.
        totalMoney = (Double.parseDouble(rentAmount.getRentAmount()) -
                Double.parseDouble(rentAmount.getDiscountAmount()) +
                Double.parseDouble(rentAmount.getInsuranceFee()) +
                Double.parseDouble(rentAmount.getServiceCharge())) + "";

        builder = new SpannableStringBuilder("合计：￥" + totalMoney);
        // The prefix has four characters, so index 3 is the ￥ sign: the label and colon keep the
        // default colour, and the ￥ and the amount turn red.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyReletTotalPrice.setText(builder);
    }

    @Override
    public void submitRentReletOrderSuccess(RentReletOrder rentReletOrder, String message) {
        // Uses totalMoney from the most recent quote, so the payment amount is whatever was last
        // displayed, not a value returned with the order.
        OrderInfo orderInfo = new OrderInfo(rentReletOrder.getOrderId(), totalMoney);

        mIntent.setClass(this, PayMoneyActivity.class);
        mIntent.putExtra("intente_type", "pay_rent_relet_money");
        mIntent.putExtra("pay_order_info", orderInfo);
        startActivity(mIntent);
    }

    /**
     * Shared error callback for both presenter requests; it only shows the message and leaves the
     * fields and labels unchanged.
     */
    @Override
    public void failure(String message) {
        toast(message);
    }
}
