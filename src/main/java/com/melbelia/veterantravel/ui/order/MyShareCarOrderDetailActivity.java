/*
 * Shows the full details of one shared-car rental order and offers call, chat and car handover
 * actions. initView() creates the presenter and reads the order summary from the "order_info"
 * intent extra, then shows its image and transfer status. doOperation() asks the presenter for the
 * order detail. Its success callback fills the texts, works out the amounts and picks a phone
 * number, then requests the car type detail, whose callback fills in insurance, service charge,
 * deposit and their sum. The click handlers read the stored detail and phone, and failure() shows
 * the error layout only while no detail has loaded.
 */
package com.melbelia.veterantravel.ui.order;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.bean.RentCarOrder;
import com.melbelia.veterantravel.bean.RentCarOrderDetail;
import com.melbelia.veterantravel.bean.RentCarOrderStatus;
import com.melbelia.veterantravel.bean.RentCarTypeDetail;
import com.melbelia.veterantravel.bean.TransferStatus;
import com.melbelia.veterantravel.mvp.presenter.RentCarOrderDetailPresenter;
import com.melbelia.veterantravel.mvp.view.RentCarOrderDetailView;
import com.melbelia.veterantravel.ui.chat.ChatActivity;
import com.melbelia.veterantravel.ui.connect.ConnectActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class MyShareCarOrderDetailActivity extends BaseActivity<RentCarOrderDetailPresenter,Object> implements
        RentCarOrderDetailView<Object> {
    @BindView(R.id.aty_order_detail_topBar)
    Toolbar atyOrderDetailTopBar;
    @BindView(R.id.aty_order_number)
    TextView atyOrderNumber;
    @BindView(R.id.aty_order_state)
    TextView atyOrderState;
    @BindView(R.id.aty_car_image)
    ImageView atyCarImage;
    @BindView(R.id.aty_car_name)
    TextView atyCarName;
    @BindView(R.id.aty_car_info)
    TextView atyCarInfo;
    @BindView(R.id.aty_car_state)
    TextView atyCarState;
    @BindView(R.id.aty_rent_start_date)
    TextView atyRentStartDate;
    @BindView(R.id.aty_rent_end_date)
    TextView atyRentEndDate;
    @BindView(R.id.aty_start_location)
    TextView atyStartLocation;
    @BindView(R.id.aty_end_location)
    TextView atyEndLocation;
    @BindView(R.id.aty_take_car_way)
    TextView atyTakeCarWay;
    @BindView(R.id.aty_return_car_way)
    TextView atyReturnCarWay;
    @BindView(R.id.aty_rent_car_money)
    TextView atyRentCarMoney;
    @BindView(R.id.aty_rent_charter_price)
    TextView atyRentCharterPrice;
    @BindView(R.id.aty_rent_car_discount_coupon)
    CheckBox atyRentCarDiscountCoupon;
    @BindView(R.id.aty_assurance_price)
    TextView atyAssurancePrice;
    @BindView(R.id.aty_service_price)
    TextView atyServicePrice;
    @BindView(R.id.aty_deposit_price)
    TextView atyDepositPrice;
    @BindView(R.id.aty_other_money)
    TextView atyOtherMoney;
    @BindView(R.id.aty_total_price)
    TextView atyTotalPrice;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;


    /**
     * 0 until the first detail response succeeds, then 1. failure() shows the error state only
     * while this is 0.
     */
    private int loadStatus = 0;
    /**
     * Number dialled once CALL_PHONE is granted. It stays empty until a detail response picks
     * either the network phone or the user's mobile.
     */
    private String phone="";
    /**
     * Passed as the last argument of the detail request in doOperation().
     */
    private String type="1";
    /**
     * Replaced by the server result in getRentCarOrderDetailSuccess. Until then it holds the empty
     * object made in initView(), which is what the click handlers see.
     */
    private RentCarOrderDetail detail;
    private RentCarTypeDetail carTypeInfo;
    /**
     * Rebuilt on each detail response to colour the total amount.
     */
    private SpannableStringBuilder builder;
    /**
     * One Friend instance, refilled before each chat launch.
     */
    private Friend mFriend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_share_car_order_detail;
    }

    @Override
    public void initView(View view) {
        // doOperation() and the click handlers use this presenter and the objects created below,
        // so they rely on initView() having run.
        presenter=new RentCarOrderDetailPresenter(this);
        addStatusLayout(R.id.status_layout);
        carTypeInfo=new RentCarTypeDetail();
        detail=new RentCarOrderDetail();
        mFriend=new Friend();
        // The order must be present in the extra, because the next lines and doOperation()
        // dereference it.
        rentCarOrder=(RentCarOrder) getIntent().getSerializableExtra("order_info");

        Glide.with(MyShareCarOrderDetailActivity.this).load(rentCarOrder.getImage()).into(atyCarImage);
        atyCarState.setText(TransferStatus.of(rentCarOrder.getTransferStatus()).status);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // 1002 is the code passed by phoneClicked(), so dialling happens only after that
        // CALL_PHONE request is granted.
        if (requestCode == 1002) {//拨号
            ToolUtils.dialPhoneNumber(MyShareCarOrderDetailActivity.this, phone);
        }
    }

    @Override
    public void doOperation(Context context) {
        // Sends the logged-in user id and session id with the order id and type to fetch the full
        // order detail.
        presenter.getRentCarOrderDetail(SharedPreferencesUtils.getInstance(MyShareCarOrderDetailActivity.this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(MyShareCarOrderDetailActivity.this).getLoginInfo().getSessionid(),rentCarOrder.getId(), type);
    }

    private RentCarOrder rentCarOrder;
    @Override
    public void getRentCarOrderDetailSuccess(RentCarOrderDetail rentCarOrderDetail, String msg) {
        loadStatus=1;
        // Chains the second request, for the car type, using the car type id from this response.
        presenter.getRentCarTypeDetail(rentCarOrderDetail.getVehicleMounted().getCarTypeId());

        detail=rentCarOrderDetail;
        atyCarName.setText(rentCarOrderDetail.getVehicleMounted().getCarBrand()+"\t\t\t"+rentCarOrderDetail.getVehicleMounted().getAttachedModel());
        atyCarInfo.setText(rentCarOrderDetail.getVehicleMounted().getCarModel()+"\t/\t"+rentCarOrderDetail.getVehicleMounted().getGearType()+"\t/\t乘坐"+rentCarOrderDetail.getVehicleMounted().getSeating()+"人");
        // A vehicle with a getWangdainId() value other than -1 dials the network phone. Otherwise
        // the renting user's mobile is used. onViewClicked() uses the same test.
        if (!"".equals(rentCarOrderDetail.getVehicleMounted().getWangdainId())&&(!"-1".equals(rentCarOrderDetail.getVehicleMounted().getWangdainId())&&rentCarOrderDetail.getVehicleMounted().getWangdainId()!=-1)){
            phone=rentCarOrderDetail.getVehicleMounted().getWangdainPhone();
        }else{
            phone=rentCarOrderDetail.getAppUser().getMobile();
        }
        atyOrderNumber.setText("订单号："+rentCarOrderDetail.getSn());
        atyOrderState.setText(RentCarOrderStatus.of(rentCarOrderDetail.getOrderStatus()).status);
        atyRentStartDate.setText(rentCarOrderDetail.getStarTime());
        atyRentEndDate.setText(rentCarOrderDetail.getEndTime());
        atyStartLocation.setText(rentCarOrderDetail.getPick_up_place());
        atyEndLocation.setText(rentCarOrderDetail.getReturn_location());
        atyTakeCarWay.setText(rentCarOrderDetail.getCar_taking());
        atyReturnCarWay.setText(rentCarOrderDetail.getCar_return_mode());
        //折扣金额抵消租车费用
        if (!rentCarOrderDetail.getOrderStatus().equals("5")){
            // Status "5" adds the relet amount to the rent. Both branches subtract the discount by
            // passing it with a "-" prefix to the add helper, so rent "300" and discount "50" sum
            // 300 and -50.
            atyRentCarMoney.setText(ToolUtils.formatDecimal(ToolUtils.twoStringAdd(rentCarOrderDetail.getRentAmount(),"-"+rentCarOrderDetail.getDiscountAmount())));
        }else if (rentCarOrderDetail.getOrderStatus().equals("5")){
            atyRentCarMoney.setText(ToolUtils.formatDecimal(ToolUtils.threeStringAdd(rentCarOrderDetail.getRentAmount(),rentCarOrderDetail.getReletAmount(),"-"+rentCarOrderDetail.getDiscountAmount())));
        }
        if (!rentCarOrderDetail.getOrderStatus().equals("5")){
            // Same status split as above but without the discount, so this shows the gross rental
            // charge.
            atyRentCharterPrice.setText(ToolUtils.formatDecimal(rentCarOrderDetail.getRentAmount()));
        }else if (rentCarOrderDetail.getOrderStatus().equals("5")){
            atyRentCharterPrice.setText(ToolUtils.formatDecimal(ToolUtils.twoStringAdd(rentCarOrderDetail.getRentAmount(),rentCarOrderDetail.getReletAmount())));
        }
        atyRentCarDiscountCoupon.setText("-"+ToolUtils.formatDecimal(rentCarOrderDetail.getDiscountAmount()));
        // The box is ticked only for a nonzero discount. A null or non-numeric discount string
        // makes Double.valueOf throw.
        if (Double.valueOf(rentCarOrderDetail.getDiscountAmount())==0 ){
            atyRentCarDiscountCoupon.setChecked(false);
        }else {
            atyRentCarDiscountCoupon.setChecked(true);
        }

        builder = new SpannableStringBuilder("合计：￥"+ToolUtils.formatDecimal(rentCarOrderDetail.getOrderAmount()));
        // Index 3 is the "￥" in "合计：￥", so in "合计：￥120.00" the currency sign and amount turn red
        // and the label keeps its normal colour.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyShareCarOrderDetailActivity.this, R.color.red)), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyTotalPrice.setText(builder);
    }

    @Override
    public void getRentCarTypeDetailSuccess(RentCarTypeDetail rentCarTypeDetail, String msg) {
        carTypeInfo=rentCarTypeDetail;
        // The check comes after the assignment, so a null response leaves the price fields showing
        // their earlier text.
        if (carTypeInfo!=null){
            atyAssurancePrice.setText(ToolUtils.formatDecimal(carTypeInfo.getInsurance()));
            atyServicePrice.setText(ToolUtils.formatDecimal(carTypeInfo.getServiceCharge()));
            atyDepositPrice.setText(ToolUtils.formatDecimal(carTypeInfo.getDeposit()));
            // Sums insurance, service charge and deposit. For example, 50, 20 and 500 give 570.
            String otherMoney=ToolUtils.formatDecimal(ToolUtils.twoStringAdd(carTypeInfo.getInsurance(),ToolUtils.twoStringAdd(carTypeInfo.getServiceCharge(),carTypeInfo.getDeposit())));
            atyOtherMoney.setText(otherMoney);
        }
    }

    @Override
    public void cancelRentOrderSuccess(String data, String msg) {

    }

    @Override
    public void walletApplySuccess(String data, String msg) {

    }

    @OnClick(R.id.aty_connect_car)
    public void onViewClicked() {
        // A vehicle attached to a service network only shows a toast. Any other vehicle opens
        // ConnectActivity through the shared mIntent.
        if (!"".equals(detail.getVehicleMounted().getWangdainId())&&(!"-1".equals(detail.getVehicleMounted().getWangdainId())&&detail.getVehicleMounted().getWangdainId()!=-1)){
            toast("该车辆挂靠在服务网点");
        }else {
            mIntent.setClass(MyShareCarOrderDetailActivity.this, ConnectActivity.class);
            startActivity(mIntent);
        }
    }

    @OnClick(R.id.iv_xiaoxi)
    public void xiaoxiClicked() {
        // With no tenant chat id, or an id equal to the logged-in user's own, only a toast is
        // shown. Otherwise the tenant id and the vehicle's name are passed to ChatActivity as
        // "chat_id", with "is_chat_list" false.
        if (detail.getTenantHuanXinId()==null ||"".equals(detail.getTenantHuanXinId())){
            toast("该订单暂无聊天账号");
        }else{
            if (detail.getTenantHuanXinId().equals(SharedPreferencesUtils.getInstance(MyShareCarOrderDetailActivity.this).getLoginInfo().getHuanXinId())){
                toast("不能和自己聊天");
            } else {
                mFriend.setUserId(detail.getTenantHuanXinId());
                mFriend.setNickName(detail.getVehicleMounted().getName());
                mIntent.setClass(MyShareCarOrderDetailActivity.this, ChatActivity.class);
                mIntent.putExtra("chat_id",mFriend);
                mIntent.putExtra("is_chat_list",false);
                startActivity(mIntent);
            }
        }

    }

    @OnClick(R.id.iv_phone)
    public void phoneClicked() {
        // The result arrives in permissionSuccess() under the same 1002 code.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1002);
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        // Once a detail has loaded, a later failure, such as a failed car type request, only shows
        // a toast and keeps the content on screen.
        if(loadStatus==0){
            statusLayout.isError();
        }
    }
}
