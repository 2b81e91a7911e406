/*
 * Shows the detail of one remote car-rental order and decides whether the rent button may submit
 * it. initView reads the order id from the launching intent, doOperation asks the presenter for
 * the order detail and the user profile, and onStart asks again each time the screen is shown
 * whether the violation deposit is paid. The presenter callbacks fill the views and store
 * remoteCar, userInfo and isPayViolationMoney, which onClick reads later; a tap before those
 * replies sees a blank profile or a false flag and gets a prompt dialog instead. A submitted order
 * moves on to the payment screen, and submit failures with codes 1001 to 1003 each open a dialog
 * leading to a matching authorization step.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AuthPage;
import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.RemoteCar;
import com.melbelia.veterantravel.bean.SubmitOrderInfo;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.mvp.presenter.RemoteCarDetailPresenter;
import com.melbelia.veterantravel.mvp.view.RemoteCarDetailView;
import com.melbelia.veterantravel.ui.map.NaviMapActivity;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.ui.user.CashPledgeActivity;
import com.melbelia.veterantravel.ui.user.RealNameActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.banner.BannerAdapter;
import com.melbelia.veterantravel.widget.banner.BannerView;
import com.frame.android.bean.HttpResult;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.StatusLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 远程租车详情
 */
public class RemoteCarDetailActivity extends BaseActivity<RemoteCarDetailPresenter, Object> implements RemoteCarDetailView<Object> {

    /**
     * These view fields are assigned by RemoteCarDetailActivity_ViewBinding's constructor and set
     * back to null by its unbind; this class never assigns them itself.
     */
    BannerView atyRemoteCarBanner;
    TextView atyRemoteCarModel;
    TextView atyRemoteCarInfo;
    TextView atyTakeCarNetwork;
    TextView atyReturnCarNetwork;
    TextView atyRentCarDate;
    TextView atyReturnCarDate;
    TextView atyRentDate;
    TextView atyCarTraffic;
    TextView atyRentTenancyTerm;
    TextView atyAutoAge;
    TextView atyCarEngine;
    TextView atyGasoline;
    TextView atyDetectionDate;
    TextView atyDetectionStar;
    TextView atyOwnerWord;
    TextView atyRidersEvaluation;

    StatusLayout statusLayout;

    private BannerAdapter bannerAdapter;
    private List<String> bannerList;
    private RemoteCar remoteCar;
    /**
     * Replaced in initView by the "remote_car_order_id" extra, which is null if the launcher did
     * not put it; the same id is sent both for the detail request and for order submission.
     */
    private String orderId = "";
    /**
     * Set only by the deposit callbacks: true on success and false on failure, so it stays false
     * until the first reply arrives.
     */
    private boolean isPayViolationMoney = false;
    /**
     * A blank UserInfo until getUserInfoSuccess replaces it, so its audit status fails the rent
     * check until the profile reply has arrived.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        presenter = new RemoteCarDetailPresenter(this);
        addStatusLayout(R.id.status_layout);
        // The key must match the one the launching screen used.
        orderId = getIntent().getStringExtra("remote_car_order_id");
        userInfo = new UserInfo();
    }

    @Override
    public void doOperation(Context context) {
        // Both requests take the user id and session id from the stored login info; the detail
        // reply fills the views and the user reply sets userInfo.
        presenter.getRemoteCarDetail(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), orderId);
        presenter.getUserInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when the user comes back from another screen, so after a visit to the
        // deposit screen the paid flag is fetched again before the next rent tap.
        presenter.isDepositPayment(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());
    }

    @Override
    public void getRemoteCarDetailSuccess(RemoteCar data, String msg) {
        remoteCar = data;
        // Fetches evaluations for this car as soon as the order arrives; only the first returned
        // item's content is displayed.
        presenter.getCarEvaluationList(1, 1, remoteCar.getCarInfo().getId());
        bannerList = new ArrayList<>();
        // Banner images keep the order of the car's photo list; an empty list gives an empty
        // banner, while a null carInfo throws here.
        for (int i = 0; i < remoteCar.getCarInfo().getCarPhoto().size(); i++) {
            bannerList.add(remoteCar.getCarInfo().getCarPhoto().get(i).getImage());
        }
        bannerAdapter = new BannerAdapter(this);
        bannerAdapter.setData(bannerList);
        atyRemoteCarBanner.setAdapter(bannerAdapter);
        atyRemoteCarModel.setText(remoteCar.getCarInfo().getAttachedModel());
        // Example: model "SUV", gear type "自动" and seating 5 show as "SUV/自动乘坐/5人".
        atyRemoteCarInfo.setText(remoteCar.getCarInfo().getCarModel() + "/" + remoteCar.getCarInfo().getGearType() + "乘坐/" + remoteCar.getCarInfo().getSeating() + "人");
        atyTakeCarNetwork.setText(remoteCar.getStarAddr());
        atyReturnCarNetwork.setText(remoteCar.getEndAddr());
        atyRentCarDate.setText(remoteCar.getStarTime());
        atyReturnCarDate.setText(remoteCar.getEndTime());
        // Example: 2 and 24 show "2~24小时" with a blank line and then the caption; the next two
        // lines use the same value-then-caption layout.
        atyRentDate.setText(remoteCar.getCarInfo().getPrescheduledStarttime() + "~" + remoteCar.getCarInfo().getPrescheduledEndtime() + "小时\n\n提前预定");
        atyCarTraffic.setText(remoteCar.getCarInfo().getDailyMileage() + "km\n\n日均限行");
        atyRentTenancyTerm.setText(remoteCar.getCarInfo().getRentStarttime() + "小时-" + remoteCar.getCarInfo().getRentEndtime() + "小时\n\n租期要求");
        atyAutoAge.setText(remoteCar.getCarInfo().getAge() + "年车龄");
        atyCarEngine.setText(remoteCar.getCarInfo().getEngine());
        atyGasoline.setText(remoteCar.getCarInfo().getGasolineType());
        atyDetectionDate.setText(remoteCar.getCarInfo().getSecuritydetectionTime() + "\t\t通过官方安全监测");
        atyDetectionStar.setText(remoteCar.getCarInfo().getSafetyinspectionStatus());
        atyOwnerWord.setText(remoteCar.getCarInfo().getOwnerMessage());
    }

    @Override
    public void getRemoteCarDetailFailure(String msg) {
        toast(msg);
    }

    @Override
    public void getCarEvaluationListSuccess(List<Evaluation> data, String msg) {
        // A null or empty list shows the placeholder text instead of failing on get(0).
        if (data == null || data.size() == 0) {
            atyRidersEvaluation.setText("暂无评论");
        } else {
            atyRidersEvaluation.setText(data.get(0).getContent());
        }
    }

    @Override
    public void getCarEvaluationListFailure(String msg) {
        statusLayout.isFinished();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            //更多评价
            case R.id.aty_more_evaluation:
                // Before the detail reply remoteCar is null, so the tap is ignored.
                if (remoteCar == null) break;
                mIntent.setClass(RemoteCarDetailActivity.this, MoreEvaluationActivity.class);
                mIntent.putExtra("car_id", remoteCar.getCarInfo().getId());
                startActivity(mIntent);
                break;
            //租车
            case R.id.aty_rent_car_btn:

                // Only audit status "2" passes; a null status, as on the blank UserInfo, gives
                // false from "2".equals and shows the dialog without throwing.
                if (!"2".equals(userInfo.getAuditStatus())) {
                    new AlertDialog.Builder(RemoteCarDetailActivity.this)
                            .setTitle("提示")
                            .setCancelable(false)
                            .setMsg("您还未通过平台的实名认证，\n请先完成实名认证")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mIntent.setClass(RemoteCarDetailActivity.this, RealNameActivity.class);
                                    mIntent.putExtra("user_info", userInfo);
                                    startActivity(mIntent);
                                }
                            }).show();
                    // Returning here keeps the deposit dialog from stacking on top of the
                    // real-name one.
                    return;
                }

                // The order is submitted only when both the real-name check and the deposit check
                // pass.
                if (!isPayViolationMoney) {
                    new AlertDialog.Builder(RemoteCarDetailActivity.this).setTitle("提示")
                            .setCancelable(false)
                            .setMsg("您还未支付违章押金，\n请先交违章押金")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("交押金", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mIntent.setClass(RemoteCarDetailActivity.this, CashPledgeActivity.class);
                                    startActivity(mIntent);
                                }
                            }).show();
                } else {
                    presenter.submitRemoteCarOrder(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                            SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), orderId);
                }
                break;
            //取车网点
            case R.id.aty_take_car_network:
                // Navigation starts only after the order has loaded and both coordinates are
                // non-null; otherwise the tap does nothing. Pickup and return pass their points
                // under the same two keys.
                if (remoteCar != null && remoteCar.getStarLatitude() != null && remoteCar.getStarLongitude() != null) {
                    mIntent.setClass(RemoteCarDetailActivity.this, NaviMapActivity.class);
                    mIntent.putExtra("end_lat", remoteCar.getStarLatitude());
                    mIntent.putExtra("end_lng", remoteCar.getStarLongitude());
                    startActivity(mIntent);
                }
                break;
            //还车网点
            case R.id.aty_return_car_network:
                if (remoteCar != null && remoteCar.getEndLatitude() != null && remoteCar.getEndLongitude() != null) {
                    mIntent.setClass(RemoteCarDetailActivity.this, NaviMapActivity.class);
                    mIntent.putExtra("end_lat", remoteCar.getEndLatitude());
                    mIntent.putExtra("end_lng", remoteCar.getEndLongitude());
                    startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public void submitRemoteCarOrderSuccess(SubmitOrderInfo data, String msg) {
        // mIntent is shared by every navigation here, so extras put by earlier taps are still on
        // it next to these.
        OrderInfo orderInfo = new OrderInfo(data.getOrderId(), data.getOrderAmount());
        mIntent.setClass(RemoteCarDetailActivity.this, PayMoneyActivity.class);
        // The key string and the type value must match what PayMoneyActivity reads.
        mIntent.putExtra("intente_type", "pay_rent_and_cash_money");//待支付租车及押金
        mIntent.putExtra("pay_order_info", orderInfo);
        startActivity(mIntent);
    }

    @Override
    public void submitRemoteCarOrderCodeFailure(HttpResult data) {
        // The code picks the dialog: 1001 goes to doVerify, 1002 opens the auth URL in any app
        // that can view it, and 1003 goes to the real-name screen; any other code shows nothing.
        if (data.getCode().equals(1001)) {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setCancelable(false)
                    .setMsg("您还未授权芝麻信用，\n请授权芝麻信用")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去授权", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The payload is cast only when the button is tapped, so for these
                            // codes the server's object must be an AuthPage or the cast throws.
                            AuthPage authPage = (AuthPage) data.getObject();
                            doVerify(authPage.getAuthUrl());
                        }
                    }).show();

        } else if (data.getCode().equals(1002)) {
            //人脸识别
            new AlertDialog.Builder(RemoteCarDetailActivity.this).setTitle("提示")
                    .setCancelable(false)
                    .setMsg("您还未通过人脸识别实名认证，\n请进行人脸识别")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去识别", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AuthPage authPage = (AuthPage) data.getObject();
                            // A fresh Intent drops the class and extras set by earlier taps; later
                            // navigations then reuse this new object.
                            mIntent = new Intent();
                            mIntent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(authPage.getAuthUrl());
                            mIntent.setData(content_url);
                            startActivity(mIntent);
                        }
                    }).show();
        } else if (data.getCode().equals(1003)) {
            //实名认证
            new AlertDialog.Builder(RemoteCarDetailActivity.this).setTitle("提示")
                    .setCancelable(false)
                    .setMsg("您的身份信息未审核通过，\n请重新实名认证")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent.setClass(RemoteCarDetailActivity.this, RealNameActivity.class);
                            mIntent.putExtra("user_info", userInfo);
                            startActivity(mIntent);
                        }
                    }).show();
        }

    }

    @Override
    public void submitRemoteCarOrderFailure(String msg) {
        toast(msg);
    }

    @Override
    public void isDepositPaymentSuccess(String msg, String data) {
        isPayViolationMoney = true;
    }

    @Override
    public void isDepositPaymentFailure(String msg) {
        // A failed check also clears the flag, so a deposit that was earlier reported paid counts
        // as unpaid after a failed recheck.
        isPayViolationMoney = false;
    }

    @Override
    public void getUserInfoSuccess(UserInfo data, String msg) {
        userInfo = data;
    }

    /**
     * On failure userInfo keeps its previous value; if no profile has loaded yet, each rent tap
     * keeps showing the real-name dialog.
     */
    @Override
    public void getUserInfoFailure(String msg) {

    }

    /**
     * 使用支付宝app进行实名
     */
    private void doVerify(String url) {
        // When an app handles the alipays scheme, the auth URL is URL-encoded and passed as the
        // url query parameter of a deep link; otherwise a dialog offers a download page in the
        // browser.
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示").setMsg("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("下载", new View.OnClickListener() {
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
     * Asks the package manager which activities resolve a VIEW intent on the bare alipays scheme;
     * a non-empty result counts as the app being installed.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    @Override
    public int bindLayout() {
        // This layout must contain every id that the binding class looks up, or binding throws.
        return R.layout.activity_remote_car_detail;
    }


}
