/*
 * Shows one car-rental order. The order passed in the intent as "order_info" supplies the image
 * and transfer status, then onStart, onResume and retry each ask the presenter for the full order
 * detail. The detail callback fills the vehicle, date, place and fee views, picks the contact
 * phone and chooses the action button and rule link for the order status. It also asks for the car
 * type detail, whose callback adds the service charge, deposit and price notes. Click handlers
 * read the stored detail to cancel, relet, refund the deposit, open handover, service network and
 * rule screens, call or chat, while loadStatus decides whether a failure replaces the page with
 * the error state.
 */
package com.melbelia.veterantravel.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.bean.OrderEvaluateInfo;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentCarOrderStatus;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.TransferStatus;
import com.melbelia.veterantravel.mvp.presenter.RentCarOrderDetailPresenter;
import com.melbelia.veterantravel.mvp.view.RentCarOrderDetailView;
import com.melbelia.veterantravel.ui.chat.ChatActivity;
import com.melbelia.veterantravel.ui.connect.ConnectDetailActivity;
import com.melbelia.veterantravel.ui.net.NetworkDetailActivity;
import com.melbelia.veterantravel.ui.user.WebActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 租车订单详情页
 */

public class RentCarOrderDetailActivity extends BaseActivity<RentCarOrderDetailPresenter, Object> implements RentCarOrderDetailView<Object> {


    /**
     * Error layout; failure() switches to it only while no detail has loaded yet.
     */
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;


    @BindView(R.id.aty_car_image)
    ImageView atyCarImage;
    @BindView(R.id.aty_car_name)
    TextView atyCarName;
    @BindView(R.id.aty_car_info)
    TextView atyCarInfo;
    @BindView(R.id.aty_start_location)
    TextView atyStartLocation;
    @BindView(R.id.aty_end_location)
    TextView atyEndLocation;
    @BindView(R.id.aty_rent_start_date)
    TextView atyRentStartDate;
    @BindView(R.id.aty_rent_end_date)
    TextView atyRentEndDate;
    @BindView(R.id.aty_take_car_way)
    TextView atyTakeCarWay;
    @BindView(R.id.aty_return_car_way)
    TextView atyReturnCarWay;
    @BindView(R.id.aty_rent_car_money)
    TextView atyRentCarMoney;
    @BindView(R.id.aty_rent_charter_price)
    TextView atyRentCharterPrice;
    /**
     * Shows the negated discount, and its checked state marks whether a discount applies; both are
     * set on each detail load.
     */
    @BindView(R.id.aty_rent_car_discount_coupon)
    CheckBox atyRentCarDiscountCoupon;

    @BindView(R.id.aty_service_money)
    DrawTextView atyServiceMoney;
    @BindView(R.id.aty_insurance_money)
    DrawTextView atyInsuranceMoney;
    @BindView(R.id.aty_car_cash_money)
    DrawTextView atyCarCashMoney;
    @BindView(R.id.aty_car_cash_price)
    TextView atyRentCarCashPrice;
    @BindView(R.id.aty_rent_car_total_price)
    TextView atyRentCarTotalPrice;
    @BindView(R.id.aty_car_state)
    TextView atyCarState;
    @BindView(R.id.aty_service_rule)
    TextView atyOrderCancelRule;
    @BindView(R.id.atyCancelOrder)
    TextView atyCancelOrder;
    @BindView(R.id.atyOrderState)
    TextView atyOrderState;
    @BindView(R.id.aty_order_number)
    TextView atyOrderNumber;
    @BindView(R.id.tv_agree_remind)
    TextView agree_remind;
    /**
     * Tracks whether the price explanation panel is expanded; each tap on the explain icon flips
     * it.
     */
    private boolean isOpen = false;
    @BindView(R.id.aty_rent_car_price_explain)
    ImageView atyRentCarPriceExplain;
    @BindView(R.id.aty_rent_car_price_explain_detail)
    TextView atyRentCarPriceExplainDetail;
    @BindView(R.id.atyOrderDetailTopBar)
    Toolbar atyOrderDetailTopBar;

    /**
     * Order summary from the launching intent. Its id drives every detail fetch and the
     * cancellation, and the chat click checks its transfer status.
     */
    private RentCarOrder rentCarOrder;
    @BindView(R.id.aty_rent_integral_price)
    TextView aty_rent_integral_price;
    @BindView(R.id.ll_function_layout)
    LinearLayout llFunctionLayout;
    @BindView(R.id.aty_plate_numbers)
    TextView aty_plate_numbers;

    /**
     * Stays 0 until a detail load succeeds or a cancellation is confirmed. failure() shows the
     * error layout only while it is 0, so a failed later refresh or action just toasts.
     */
    private int loadStatus = 0;
    /**
     * Holds the total-price text with its colour span; rebuilt on each detail load.
     */
    private SpannableStringBuilder builder;
    /**
     * Starts as an empty object so the field is non-null before the first load. Each successful
     * fetch replaces it, and every click handler reads this copy.
     */
    private RentCarOrderDetail rentCarOrderDetail;

    /**
     * 手机号
     */
    private String phone = "";

    /**
     * Reused chat target; the chat click overwrites its user id and nickname before each launch.
     */
    private Friend mFriend;

    /**
     * 规则页地址：订单取消规则或订单续租规则
     */
    private String ruleUrl = "api/view/article/7.jhtml";
    /**
     * Passed as the last argument of every detail fetch and not changed anywhere here.
     */
    private String type = "1";
    /**
     * Formatted rent written on each detail load: the rent alone, or rent plus the relet amount
     * for status "5".
     */
    private String rentAmount = "0";

    /**
     * Fee and description data for the car type. It starts empty and is replaced by the car type
     * callback, possibly with null.
     */
    private RentCarTypeDetail carTypeInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rent_car_order_detail;
    }

    @Override
    public void initView(View view) {
        // The presenter has to exist before onStart issues its first fetch.
        presenter = new RentCarOrderDetailPresenter(this);
        addStatusLayout(R.id.status_layout);
        carTypeInfo = new RentCarTypeDetail();
        // The fetches in onStart, onResume and onRetryClick and the cancel call all read this
        // order's id, so the "order_info" extra must be present.
        rentCarOrder = (RentCarOrder) getIntent().getSerializableExtra("order_info");
        Glide.with(this).load(rentCarOrder.getImage()).into(atyCarImage);
        // Shown from the intent's order before any detail arrives; TransferStatus.of maps the
        // status code to its label.
        atyCarState.setText(TransferStatus.of(rentCarOrder.getTransferStatus()).status);
        rentCarOrderDetail = new RentCarOrderDetail();
        mFriend = new Friend();
        // Opens the vehicle sharing agreement in WebActivity. The current session id and this
        // order's serial number are appended as query parameters, so the page is built per order
        // and per login.
        agree_remind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String sessionid = SharedPreferencesUtils.getInstance(RentCarOrderDetailActivity.this).getLoginInfo().getSessionid();
                Intent intent_webactivity = new Intent(RentCarOrderDetailActivity.this, WebActivity.class);
                intent_webactivity.putExtra("title", "车辆共享协议");
                intent_webactivity.putExtra("url", "http://api-server.example/api/order/getCarRentalAgreement.jhtml?sessionid=" + sessionid + "&orderSn=" + rentCarOrder.getSn());
                startActivity(intent_webactivity);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // 1002 is the request code used by the phone icon. The number dialed stays empty until a
        // detail load has chosen one.
        if (requestCode == 1002) {
            ToolUtils.dialPhoneNumber(this, phone);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the detail each time the activity starts; onResume issues the same call.
        presenter.getRentCarOrderDetail(SharedPreferencesUtils.getInstance(this)
                .getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this

        ).getLoginInfo().getSessionid(), rentCarOrder.getId(), type);

    }

    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        // Same fetch as in onStart, run when the user taps retry on the error layout.
        presenter.getRentCarOrderDetail(SharedPreferencesUtils.getInstance(this)
                .getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this

        ).getLoginInfo().getSessionid(), rentCarOrder.getId(), type);
    }

    @Override
    public void getRentCarOrderDetailSuccess(RentCarOrderDetail rentCarOrderDetail, String msg) {
        // The load is marked done first, so later failures only toast instead of replacing the
        // page. This includes a failure of the car type fetch started next.
        loadStatus = 1;
        // Starts the second request. The service charge and deposit views stay unset until
        // getRentCarTypeDetailSuccess runs.
        presenter.getRentCarTypeDetail(rentCarOrderDetail.getVehicleMounted().getCarTypeId());
        this.rentCarOrderDetail = rentCarOrderDetail;
        aty_plate_numbers.setText(rentCarOrderDetail.getVehicleMounted().getPlateNumber());
        atyCarName.setText(rentCarOrderDetail.getVehicleMounted().getCarBrand() + "\t\t\t" + rentCarOrderDetail.getVehicleMounted().getAttachedModel());
        atyCarInfo.setText(rentCarOrderDetail.getVehicleMounted().getCarModel() + "\t/\t" +
                rentCarOrderDetail.getVehicleMounted().getGearType() + "\t/\t" + "乘坐" + rentCarOrderDetail.getVehicleMounted().getSeating() + "人");
        // The service network id counts as absent when it is "", "-1" or the number -1. Then the
        // phone is the vehicle's own mobile, otherwise the network's phone. The service network
        // click uses the same test.
        if ("".equals(rentCarOrderDetail.getVehicleMounted().getWangdainId()) ||
                "-1".equals(rentCarOrderDetail.getVehicleMounted().getWangdainId()) ||
                rentCarOrderDetail.getVehicleMounted().getWangdainId() == -1) {
            //网点id为-1
            phone = rentCarOrderDetail.getVehicleMounted().getMobile();
        } else {
            //在网点
            phone = rentCarOrderDetail.getVehicleMounted().getWangdainPhone();
        }
        atyOrderNumber.setText("订单号：" + rentCarOrderDetail.getSn());
        // The status code is mapped to its label here; the same code drives the button and rule
        // choices further down.
        atyOrderState.setText(RentCarOrderStatus.of(rentCarOrderDetail.getOrderStatus()).status);
        atyRentStartDate.setText(rentCarOrderDetail.getStarTime());
        atyRentEndDate.setText(rentCarOrderDetail.getEndTime());
        atyStartLocation.setText(rentCarOrderDetail.getPick_up_place());
        atyEndLocation.setText(rentCarOrderDetail.getReturn_location());
        atyTakeCarWay.setText(rentCarOrderDetail.getCar_taking());
        atyReturnCarWay.setText(rentCarOrderDetail.getCar_return_mode());

        //租车费用 = 租金（续租时加上续租费用）- 优惠金额
        if (!rentCarOrderDetail.getOrderStatus().equals("5")) {
            // For any status other than "5", the rent and the discount are passed with a minus
            // sign prefixed to the discount string. So rent "300" and discount "50" are passed as
            // "300" and "-50", which gives 250 under the existing rule.
            atyRentCarMoney.setText(ToolUtils.formatDecimal(ToolUtils.twoStringAdd(rentCarOrderDetail.getRentAmount(), "-" + rentCarOrderDetail.getDiscountAmount())));
        } else {
            // Status "5" also adds the relet amount: rent "300", relet "100" and discount "50"
            // give 300 + 100 - 50 = 350.
            atyRentCarMoney.setText(ToolUtils.formatDecimal(ToolUtils.threeStringAdd(rentCarOrderDetail.getRentAmount(), rentCarOrderDetail.getReletAmount(), "-" + rentCarOrderDetail.getDiscountAmount())));
        }

        // The charter line shows the gross rent before discount, with relet added for status "5";
        // rentAmount keeps the same formatted value.
        if (!rentCarOrderDetail.getOrderStatus().equals("5")) {
            atyRentCharterPrice.setText(ToolUtils.formatDecimal(rentCarOrderDetail.getRentAmount()));
            rentAmount = ToolUtils.formatDecimal(rentCarOrderDetail.getRentAmount());
        } else {
            atyRentCharterPrice.setText(ToolUtils.formatDecimal(ToolUtils.twoStringAdd(rentCarOrderDetail.getRentAmount(), rentCarOrderDetail.getReletAmount())));
            rentAmount = ToolUtils.formatDecimal(ToolUtils.twoStringAdd(rentCarOrderDetail.getRentAmount(), rentCarOrderDetail.getReletAmount()));
        }

        atyRentCarDiscountCoupon.setText("-" + ToolUtils.formatDecimal(rentCarOrderDetail.getDiscountAmount()));

        // Double.valueOf parses the raw discount string, so "0" or "0.00" unchecks the box and any
        // other number checks it. A non-numeric string throws NumberFormatException.
        if (Double.valueOf(rentCarOrderDetail.getDiscountAmount()) == 0) {
            atyRentCarDiscountCoupon.setChecked(false);
        } else {
            atyRentCarDiscountCoupon.setChecked(true);
        }

        aty_rent_integral_price.setText("-" + ToolUtils.formatDecimal(rentCarOrderDetail.getUseIntegral()));//积分抵消
        atyInsuranceMoney.setRightText(ToolUtils.formatDecimal(rentCarOrderDetail.getInsuranceFee()));//保险费用
        // The total is built as a spannable so part of it can be coloured red. The span runs from
        // index 3 to the end, so the text must be at least three characters long or setSpan
        // throws.
        builder = new SpannableStringBuilder("￥" + ToolUtils.formatDecimal(rentCarOrderDetail.getOrderAmount()));
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)),
                3,
                builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyRentCarTotalPrice.setText(builder);

        // The status picks the bottom actions. "1" shows the button as cancel, "2" and "5" show it
        // as relet, "3" hides it and shows the function row, and any other status hides both.
        // onViewClicked repeats these status checks, so both places must change together.
        if ("1".equals(rentCarOrderDetail.getOrderStatus())) {
            atyCancelOrder.setVisibility(View.VISIBLE);
            llFunctionLayout.setVisibility(View.GONE);
            atyCancelOrder.setText("取消订单");

        } else if ("2".equals(rentCarOrderDetail.getOrderStatus()) ||
                "5".equals(rentCarOrderDetail.getOrderStatus())) {
            atyCancelOrder.setVisibility(View.VISIBLE);
            llFunctionLayout.setVisibility(View.GONE);
            atyCancelOrder.setText("续租");

        } else if ("3".equals(rentCarOrderDetail.getOrderStatus())) {
            atyCancelOrder.setVisibility(View.GONE);
            llFunctionLayout.setVisibility(View.VISIBLE);
        } else {
            atyCancelOrder.setVisibility(View.GONE);
            llFunctionLayout.setVisibility(View.GONE);
        }

        // Statuses "2" and "5" point the rule link at the relet rules article and all others at
        // the cancellation rules article, matching the button labels above.
        if ("2".equals(rentCarOrderDetail.getOrderStatus()) ||
                "5".equals(rentCarOrderDetail.getOrderStatus())) {
            ruleUrl = "api/view/article/10.jhtml";
            atyOrderCancelRule.setText("《订单续租规则》");
        } else {
            ruleUrl = "api/view/article/7.jhtml";
            atyOrderCancelRule.setText("《订单取消规则》");
        }

    }

    @Override
    public void getRentCarTypeDetailSuccess(RentCarTypeDetail carTypeInfo, String msg) {
        // Stored even when null, which then disables the price explanation toggle.
        this.carTypeInfo = carTypeInfo;
        if (carTypeInfo != null) {
            // The four branches cover which of the fuel and insurance descriptions are empty. An
            // empty one is replaced by placeholder text saying no information is available.
            if (!carTypeInfo.getFuelChargeDescription().equals("") && !carTypeInfo.getInsuranceDescription().equals("")) {
                atyRentCarPriceExplainDetail.setText("燃油费包括：" + carTypeInfo.getFuelChargeDescription() + "\n保险种类包括：" + carTypeInfo.getInsuranceDescription());
            } else if (!carTypeInfo.getFuelChargeDescription().equals("") && carTypeInfo.getInsuranceDescription().equals("")) {
                atyRentCarPriceExplainDetail.setText("燃油费包括：" + carTypeInfo.getFuelChargeDescription() + "\n保险种类包括：暂无信息");
            } else if (carTypeInfo.getFuelChargeDescription().equals("") && !carTypeInfo.getInsuranceDescription().equals("")) {
                atyRentCarPriceExplainDetail.setText("燃油费包括：暂无信息\n保险种类包括：" + carTypeInfo.getInsuranceDescription());
            } else {
                atyRentCarPriceExplainDetail.setText("燃油费包括：暂无信息\n保险种类包括：暂无信息");

            }
            // The service charge and deposit come from the car type, not from the order detail.
            atyServiceMoney.setRightText(ToolUtils.formatDecimal(carTypeInfo.getServiceCharge()));
            atyCarCashMoney.setRightText(ToolUtils.formatDecimal(carTypeInfo.getDeposit()));
            ToolUtils.formatDecimal(ToolUtils.twoStringAdd(carTypeInfo.getInsurance(),
                    ToolUtils.twoStringAdd(carTypeInfo.getServiceCharge(), carTypeInfo.getDeposit())));
            // This deposit line shows the raw deposit string, unlike the formatted value set on
            // atyCarCashMoney.
            atyRentCarCashPrice.setText(carTypeInfo.getDeposit());
        }
    }


    @OnClick({R.id.aty_evaluate_car
            , R.id.aty_cancel_order
            , R.id.aty_order_cancel_rule
            , R.id.aty_car_state
            , R.id.aty_service_network
            , R.id.aty_rent_car_price_explain,
            R.id.aty_deposit_refund,
            R.id.iv_phone,
            R.id.iv_xiaoxi
    })
    public void onViewClicked(View view) {
        // Every branch reads rentCarOrderDetail, so taps before the first load see the empty
        // placeholder object. mIntent is shared across taps, so extras put by earlier taps remain
        // on it.
        switch (view.getId()) {
            case R.id.aty_evaluate_car:
                //评价车辆
                OrderEvaluateInfo orderEvaluateInfo =
                        new OrderEvaluateInfo(rentCarOrderDetail.getCarId()
                                , rentCarOrderDetail.getId(), rentCarOrderDetail.getSn(), "1");
                // Evaluation info is built from the car id, order id, serial number and "1".
                mIntent.setClass(this, OrderEvaluateActivity.class);
                mIntent.putExtra("order_evaluate_info", orderEvaluateInfo);
                startActivity(mIntent);
                break;
            case R.id.aty_cancel_order:
                //取消订单或续租
                if ("1".equals(rentCarOrderDetail.getOrderStatus())) {
                    new AlertDialog.Builder(this)
                            .setTitle("取消订单")
                            .setCancelable(false)
                            .setMsg("确定取消订单吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Set before the request so a failed cancellation only toasts
                                    // and does not swap the loaded page for the error layout.
                                    loadStatus = 1;
                                    presenter.cancelRentOrder(SharedPreferencesUtils.getInstance(RentCarOrderDetailActivity.this).getLoginInfo().getUserId(),
                                            SharedPreferencesUtils.getInstance(RentCarOrderDetailActivity.this).getLoginInfo().getSessionid(), rentCarOrder.getId());
                                }
                            })
                            .show();
                } else if ("2".equals(rentCarOrderDetail.getOrderStatus()) ||
                        "5".equals(rentCarOrderDetail.getOrderStatus())) {
                    mIntent.setClass(this, RentReletActivity.class);
                    mIntent.putExtra("rent_car_order_detail", rentCarOrderDetail);
                    startActivity(mIntent);
                }
                break;
            case R.id.aty_deposit_refund://退押金
                // A refund requires status "3". After that, deposit state "1" (already submitted)
                // or "2" (already refunded) stops with a toast. Any other state submits a wallet
                // application with "2" and the order's serial number, and success closes the page.
                if (!"3".equals(rentCarOrderDetail.getOrderStatus())) {
                    toast("该订单还未完成，暂时不能退押金");
                    return;
                }
                if ("1".equals(rentCarOrderDetail.getDepositState())) {
                    toast("已提交审核");
                    return;
                }
                if ("2".equals(rentCarOrderDetail.getDepositState())) {
                    toast("押金已退");
                    return;
                }

                presenter.walletApply(SharedPreferencesUtils.getInstance(this)
                                .getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(this

                        ).getLoginInfo().getSessionid(), "2", rentCarOrderDetail.getSn());
                break;
            case R.id.aty_order_cancel_rule:
                //订单规则
                mIntent.putExtra("ruleUrl", ruleUrl);
                mIntent.setClass(this, OrderCancelRuleActivity.class);
                startActivity(mIntent);

                break;
            case R.id.aty_car_state:
                //交接车详情
                if ("4".equals(rentCarOrderDetail.getOrderStatus())) {
                    toast("该订单已取消");
                    return;
                }
                // Transfer status "1" or "2" opens the handover screen as "deal_car" and any other
                // as "connect_car"; the receiving screen reads the "intente_type" key.
                if ("1".equals(rentCarOrderDetail.getTransferStatus()) ||
                        "2".equals(rentCarOrderDetail.getTransferStatus())
                        ) {
                    mIntent.putExtra("intente_type", "deal_car");
                } else {
                    mIntent.putExtra("intente_type", "connect_car");
                }

                mIntent.setClass(this, ConnectDetailActivity.class);
                mIntent.putExtra("order_id", rentCarOrderDetail.getId());
                mIntent.putExtra("car_model", rentCarOrderDetail.getCarModels());
                mIntent.putExtra("key_from_to", "rent_car_order_detail");
                startActivity(mIntent);
                break;
            case R.id.aty_service_network:
                // Uses the same absent-network test as the phone choice. The id is passed as a
                // string by concatenating it with "".
                if ("".equals(rentCarOrderDetail.getVehicleMounted().getWangdainId()) ||
                        "-1".equals(rentCarOrderDetail.getVehicleMounted().getWangdainId()) ||
                        rentCarOrderDetail.getVehicleMounted().getWangdainId() == -1) {
                    //网点id为-1
                    toast("该车辆未挂靠在服务网点");
                } else {
                    mIntent.setClass(this, NetworkDetailActivity.class);
                    mIntent.putExtra("network_id", rentCarOrderDetail.getVehicleMounted().getWangdainId() + "");
                    startActivity(mIntent);
                }
                break;
            case R.id.aty_rent_car_price_explain:
                // carTypeInfo is non-null from initView on, so this stops the toggle only after
                // the car type callback delivered null.
                if (carTypeInfo == null) {
                    return;
                }
                // The arrow icon and panel visibility follow isOpen, then the flag flips, so taps
                // alternate between closing and opening.
                if (isOpen == true) {
                    atyRentCarPriceExplain.setBackground(ContextCompat.getDrawable(this, R.drawable.zjzc_switch_sanjiao_icon));
                    atyRentCarPriceExplainDetail.setVisibility(View.GONE);
                } else {
                    atyRentCarPriceExplain.setBackground(ContextCompat.getDrawable(this, R.drawable.zjzc_switch_sanjiao_open_icon));
                    atyRentCarPriceExplainDetail.setVisibility(View.VISIBLE);
                }
                isOpen = !isOpen;
                break;
            case R.id.iv_phone:
                // Dialing happens in permissionSuccess under request code 1002, not here.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        1002);
                break;
            case R.id.iv_xiaoxi:
                // Here only the numeric -1 marks a vehicle without a service network; such a
                // vehicle's chat goes to the car owner's chat id. With a network, chatting with
                // staff requires the intent order's transfer status "1" or "2".
                if (rentCarOrderDetail.getVehicleMounted().getWangdainId() != -1) {
                    //车辆挂靠在网点，与网点员工聊天
                    if (rentCarOrder.getTransferStatus().equals("1") || rentCarOrder.getTransferStatus().equals("2")) {
                        // The self-chat check uses the crosstown user id even when the fallback
                        // below picks the handover user.
                        if (("service" + rentCarOrderDetail.getCrosstownUserId()).equals(SharedPreferencesUtils.getInstance(this).getLoginInfo().getHuanXinId())) {
                            toast("不能和自己聊天");
                            return;
                        }
                        // A null, "0" or empty crosstown user id falls back to the handover user.
                        // Either id gets the "service" prefix, so id 42 becomes "service42".
                        if (rentCarOrderDetail.getCrosstownUserId() != null && !rentCarOrderDetail.getCrosstownUserId().equals("0") && !rentCarOrderDetail.getCrosstownUserId().equals("")) {
                            mFriend.setUserId("service" + rentCarOrderDetail.getCrosstownUserId());
                        } else {
                            mFriend.setUserId("service" + rentCarOrderDetail.getHandoverUserId());
                        }
                        mFriend.setNickName(rentCarOrderDetail.getCarOwner());
                        mIntent.setClass(this, ChatActivity.class);
                        mIntent.putExtra("chat_id", mFriend);
                        mIntent.putExtra("is_chat_list", false);
                        startActivity(mIntent);
                    } else {
                        toast("网点员工还未办理交车");
                    }
                    // This break leaves the switch, skipping the car-owner path below.
                    break;
                }
                // The car-owner path needs a non-empty chat id that differs from the logged-in
                // user's.
                if (rentCarOrderDetail.getCarOwnerHuanXinId() == null || "".equals(rentCarOrderDetail.getCarOwnerHuanXinId())) {
                    toast("该订单暂无聊天账号");
                    return;
                }
                if (rentCarOrderDetail.getCarOwnerHuanXinId().equals(SharedPreferencesUtils.getInstance(this).getLoginInfo().getHuanXinId())) {
                    toast("不能和自己聊天");
                    return;
                }
                mFriend.setUserId(rentCarOrderDetail.getCarOwnerHuanXinId());
                mFriend.setNickName(rentCarOrderDetail.getVehicleMounted().getName());
                mIntent.setClass(this, ChatActivity.class);
                mIntent.putExtra("chat_id", mFriend);
                mIntent.putExtra("is_chat_list", false);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void cancelRentOrderSuccess(String code, String msg) {
        // Both success callbacks toast the server message and close the page.
        toast(msg);
        finish();
    }

    @Override
    public void walletApplySuccess(String code, String msg) {
        toast(msg);
        finish();
    }


    @Override
    public void failure(String msg) {
        // Once loadStatus is 1, errors only toast and the shown data stays.
        toast(msg);
        if (loadStatus == 0) {
            statusLayout.isError();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the page reloads after returning from the screens opened
        // here.
        presenter.getRentCarOrderDetail(SharedPreferencesUtils.getInstance(this)
                .getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this

        ).getLoginInfo().getSessionid(), rentCarOrder.getId(), type);
    }
}
