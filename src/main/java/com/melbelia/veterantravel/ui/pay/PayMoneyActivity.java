/*
 * Shows the amount of an order passed in the launching intent, lets the user pick Alipay (row 0)
 * or WeChat (row 1), and starts the payment. The "intente_type" extra sets the toolbar title and
 * the orderType and noy codes sent to the server. Membership orders (orderType "5") call
 * RetrofitUtils directly through pay(); other orders go through PayPresenter, which answers via
 * aliPaySuccess, weChatPaySuccess or the failure callbacks. Alipay runs PayTask on a worker thread
 * and posts its result to handler, which opens PaySuccessActivity with the same intent type when
 * the status is "9000". WeChat fills a PayReq and hands it to the WeChat API.
 */
package com.melbelia.veterantravel.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.bean.PayResult;
import com.melbelia.veterantravel.bean.PayWay;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.PayPresenter;
import com.melbelia.veterantravel.mvp.view.PayView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.NoScrollListView;
import com.frame.android.bean.HttpResult;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.Toolbar;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付相关Ativity
 */
public class PayMoneyActivity extends BaseActivity<PayPresenter, Object> implements PayView<Object> {
    /**
     * These three views are set by PayMoneyActivity_ViewBinding before initView uses them, and are
     * set back to null on unbind.
     */
    Toolbar atyPayToolbar;
    TextView atyPayPrice;
    NoScrollListView atyPayWayList;
    private SpannableStringBuilder builder;
    /**
     * This default is overwritten in initView from the intent extra.
     */
    private String intentType = "pay_rent_and_cash_money";
    private List<PayWay> list;
    private CommonAdapter adapter;
    /**
     * Index of the chosen pay-way row: 0 is Alipay and 1 is WeChat, matching the order rows are
     * added in initView. onClick derives the server pay-way code as position + 1.
     */
    private int position = 0;
    //微信支付
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    /**
     * Signed order string for PayTask. It is set on the main thread just before the worker thread
     * that reads it is started.
     */
    private String aliPayInfo = "";
    /**
     * The "what" code that handler recognises as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private OrderInfo orderInfo;

    /**
     * initView overrides this default for most intent types; "pay_invoice_postage" keeps "1". The
     * value "5" routes onClick to the membership pay() path.
     */
    private String orderType = "1";
    /**
     * Becomes "1" only for "pay_rent_and_cash_money". In that case the Alipay presenter call sends
     * pay-way "4" instead of position + 1.
     */
    private String noy = "0";
    /**
     * Stays 0 when the extra is absent, and that selects the memberLvlRecharge overload that takes
     * no gift or order number.
     */
    private int giftId;
    private String orderSn = "";

    /**
     * Holds the request most recently built by pay().
     */
    Observable<HttpResult<Object>> httpResultObservable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new PayPresenter(this);

        intentType = getIntent().getStringExtra("intente_type");
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("pay_order_info");
        giftId = getIntent().getIntExtra("giftId", 0);
        orderSn = getIntent().getStringExtra("orderSn");
        // Intent types not listed here leave the title and orderType unchanged. For example,
        // "pay_rent_and_cash_money_noy" ends with orderType "2" and noy "0", so Alipay sends
        // pay-way "1".
        switch (intentType) {
            case "pay_rent_and_cash_money":
                atyPayToolbar.setTitle("支付租金和押金");
                orderType = "2";
                noy = "1";
                break;
            case "pay_rent_and_cash_money_noy":
                atyPayToolbar.setTitle("支付租金和押金");
                orderType = "2";
                break;
            case "pay_rent_relet_money":
                atyPayToolbar.setTitle("支付租金");
                orderType = "3";
                break;
            case "pay_invoice_postage":
                atyPayToolbar.setTitle("支付发票邮费");
                break;
            case "pay_carpool_money":
                atyPayToolbar.setTitle("支付顺风车费用");
                orderType = "1";
                break;
            case "viprecharge":
                atyPayToolbar.setTitle("会员支付");
                orderType = "5";
                break;
        }
        builder = new SpannableStringBuilder("￥" + ToolUtils.formatDecimal(orderInfo.getOrderPrice()));
        // The span starts at index 1, so only the amount after "￥" is drawn at 33dp and the
        // currency sign keeps the default size.
        builder.setSpan(new AbsoluteSizeSpan(33, true), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyPayPrice.setText(builder);
        list = new ArrayList<>();
        // Alipay is added first and preselected, which agrees with the initial position 0.
        list.add(new PayWay(R.drawable.payment_zhifub_logo, "支付宝支付", true));
        list.add(new PayWay(R.drawable.payment_wechat_logo, "微信支付", false));
        adapter = new CommonAdapter<PayWay>(this, R.layout.item_pay_way, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, PayWay item, int position) {
                Glide.with(PayMoneyActivity.this).load(item.getImage()).into((ImageView) helper.getView(R.id.item_pay_way_image));
                helper.setText(R.id.item_pay_way_name, item.getName());
                // Only the row whose flag is set shows the check mark. The click listener keeps
                // exactly one flag set.
                if (item.isIcChoose()) {
                    helper.setVisible(R.id.item_pay_way_chick, true);
                } else {
                    helper.setVisible(R.id.item_pay_way_chick, false);
                }
            }
        };
        atyPayWayList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyPayWayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the clicked index, then clears every other row's flag before redrawing,
                // so the list and position stay in sync.
                PayMoneyActivity.this.position = position;
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setIcChoose(true);
                    } else {
                        list.get(i).setIcChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by the binding's debounced click listener on the aty_pay view.
     */
    public void onClick() {
        //判断是否是会员支付
        if(orderType.equals("5")){
            SharedPreferencesUtils.getInstance(this).saveIntentType(intentType);
            if (position == 0) {
                pay(1);
            } else {
                pay(2);
            }
        }else{
            //判断选择支付宝支付或者微信支付
            if (position == 0) {
                // The pay-way argument is "4" when noy is "1". Otherwise it is position + 1 + "",
                // which evaluates left to right as 0 + 1 = 1 and then "1".
                presenter.aliPay(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), noy.equals("1") ? "4" : position + 1 + "", orderInfo.getOrderId(), orderType);
            } else {
                //判断是否安装了微信
                if (!api.isWXAppInstalled()) {
                    new AlertDialog.Builder(this).setTitle("温馨提示").setMsg("您尚未安装微信客户端，请先安装微信客户端").setCancelable(false).setPositiveButton("确定",null).show();
                    return;
                }
                SharedPreferencesUtils.getInstance(this).saveIntentType(intentType);
                // Here position is 1, so the pay-way code is "2".
                presenter.weChatPay(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), (position + 1) + "", orderInfo.getOrderId(), orderType);
            }
        }
    }

    /**
     * 微信/支付宝会员支付
     * @param payType 1 支付宝，其他为微信
     */
    private void pay(int payType) {

        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        String token = SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getMemberLvl();

        // Integer.parseInt throws NumberFormatException for a non-numeric order id before any
        // request is made.
        if(giftId==0){
            httpResultObservable = RetrofitUtils.getInstance().memberLvlRecharge(token,payType,Integer.parseInt(orderInfo.getOrderId()));
        }else{
            httpResultObservable = RetrofitUtils.getInstance().memberLvlRecharge(token,payType,Integer.parseInt(orderInfo.getOrderId()),giftId,orderSn);
        }
        // The request runs on a new thread, and its callbacks run on the main thread, so toasts
        // and starting the Alipay thread happen on the UI thread.
        httpResultObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {

                        // Only code "1" is acted on. Other codes show nothing; errors show a
                        // failure toast in onError.
                        if(objectHttpResult.getCode().equals(1)){

                            // The server's object, as a string, is used as the Alipay order
                            // string. payV2 blocks, so it runs on its own thread and reports back
                            // through handler.
                            if(payType==1){ //支付宝
                                aliPayInfo = objectHttpResult.getObject().toString();
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayMoneyActivity.this);
                                        Map<String, String> result = alipay.payV2(aliPayInfo, true);
                                        Log.e("result", result.toString());

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }else{  //微信
                                // Turns the untyped payload into WeChatInfo by writing it back to
                                // JSON with Gson and reading that JSON as the target class.
                                Gson gson = new Gson();
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(gson.toJson(objectHttpResult.getObject()));
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                jsonObject.toString();
                                WeChatInfo weChatInfo = gson.fromJson(jsonObject.toString(), WeChatInfo.class);
                                PayReq request = new PayReq();//调起微信支付的方法
                                request.appId = weChatInfo.getAppid();
                                request.nonceStr = weChatInfo.getNoncestr();
                                request.packageValue = weChatInfo.getPackageX();
                                request.partnerId = weChatInfo.getPartnerid();
                                request.prepayId = weChatInfo.getPrepayid();
                                request.sign = weChatInfo.getSign();
                                request.timeStamp = weChatInfo.getTimestamp();
                                request.extData = "appdata";
                                // The app id returned by the server is registered before the
                                // request is sent.
                                api.registerApp(request.appId);
                                api.sendReq(request);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error shows the same failure toast that a failed
                        // Alipay status shows.
                        toast("支付失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //支付宝订单支付结果
    Handler handler = new Handler() {
        // handler is created while the activity is constructed, so it is tied to the main thread's
        // looper. That lets the worker thread's result drive toasts and startActivity here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("Message", msg.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG, msg.obj.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        // mIntent comes from BaseActivity. Forwarding intentType lets
                        // PaySuccessActivity choose its title and hide the order link.
                        mIntent.setClass(PayMoneyActivity.this, PaySuccessActivity.class);
                        mIntent.putExtra("intente_type", intentType);
                        startActivity(mIntent);
                    } else {
                        // “8000”表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            toast("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            toast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_money;
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void aliPaySuccess(String orderInfo, String state) {
        // This is the presenter path for Alipay. It starts the same worker-thread PayTask flow as
        // the membership branch in pay().
        aliPayInfo = orderInfo.toString();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMoneyActivity.this);
                Map<String, String> result = alipay.payV2(aliPayInfo, true);
                Log.e("result", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void aliPayFailure(String msg) {
        // Shows whatever message the presenter supplies.
        toast(msg);
    }

    @Override
    public void weChatPaySuccess(WeChatInfo weChatInfo, String state) {
        // Builds the same PayReq as the WeChat branch of pay(), here from a WeChatInfo the
        // presenter has already parsed.
        PayReq request = new PayReq();//调起微信支付的方法
        request.appId = weChatInfo.getAppid();
        request.nonceStr = weChatInfo.getNoncestr();
        request.packageValue = weChatInfo.getPackageX();
        request.partnerId = weChatInfo.getPartnerid();
        request.prepayId = weChatInfo.getPrepayid();
        request.sign = weChatInfo.getSign();
        request.timeStamp = weChatInfo.getTimestamp();
        request.extData = "appdata";
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    @Override
    public void weChatPayFailure(String msg) {
        // Shows whatever message the presenter supplies.
        toast(msg);
    }
}
