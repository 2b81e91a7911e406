/*
 * Pays an excess amount for a transfer order by Alipay or WeChat, taking a TransferExcess from the
 * intent. initView shows the amount, remark and order number, plus a two-entry payment list with
 * Alipay first and preselected; tapping an entry moves the selection. The pay button sends the
 * chosen method code and the order, car and transfer ids to the presenter. Its success callbacks
 * either run Alipay's PayTask on a worker thread and hand the result to handler on the main
 * thread, or build a WeChat PayReq and send it through api.
 */
package com.melbelia.veterantravel.ui.pay;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.PayResult;
import com.melbelia.veterantravel.bean.PayWay;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.presenter.ExcessPayPresenter;
import com.melbelia.veterantravel.mvp.view.ExcessPayView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.NoScrollListView;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.Toolbar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExcessPayActivity extends BaseActivity<ExcessPayPresenter, Object> implements ExcessPayView<Object> {

    /**
     * The only message code handler acts on; payRunnable tags every Alipay result with it.
     */
    private final static int SDK_PAY_FLAG = 1;

    /**
     * Passed to the success screen after an Alipay payment and saved to preferences before a
     * WeChat payment; initView assigns the same value again.
     */
    private String intentType = "pay_rent_excess_money";

    @BindView(R.id.aty_pay_toolbar)
    Toolbar atyPayToolbar;
    @BindView(R.id.aty_pay_price)
    TextView atyPayPrice;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_sn)
    TextView txtSn;
    @BindView(R.id.aty_pay_way_list)
    NoScrollListView atyPayWayList;
    @BindView(R.id.aty_pay)
    TextView atyPay;

    private TransferExcess transferExcess;

    private SpannableStringBuilder builder;
    private List<PayWay> list;
    private CommonAdapter adapter;
    /**
     * Index of the selected payment entry; it starts at 0 to match Alipay being created selected,
     * and onClick treats 0 as Alipay and any other value as WeChat.
     */
    private int position = 0;

    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);

    private String aliPayInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_excess_pay;
    }

    @Override
    public void initView(View view) {
        presenter = new ExcessPayPresenter(this);

        intentType = "pay_rent_excess_money";

        transferExcess = (TransferExcess) getIntent().getSerializableExtra("transferExcess");

        builder = new SpannableStringBuilder("￥" + ToolUtils.formatDecimal(transferExcess.getOrderAmount()));
        // The currency sign sits at index 0, so a span from 1 to the end enlarges only the digits,
        // to 33 dip; for the text "￥88.00" it covers indices 1 to 6.
        builder.setSpan(new AbsoluteSizeSpan(33, true), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyPayPrice.setText(builder);

        txtType.setText(transferExcess.getRemaker());
        txtSn.setText(transferExcess.getOrderSn());

        list = new ArrayList<>();
        list.add(new PayWay(R.drawable.payment_zhifub_logo, "支付宝支付", true));
        list.add(new PayWay(R.drawable.payment_wechat_logo, "微信支付", false));

        // Each row draws the entry's logo and name and shows the check mark only when that entry's
        // chosen flag is set.
        adapter = new CommonAdapter<PayWay>(this, R.layout.item_pay_way, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, PayWay item, int position) {
                Glide.with(ExcessPayActivity.this).load(item.getImage()).into((ImageView) helper.getView(R.id.item_pay_way_image));
                helper.setText(R.id.item_pay_way_name, item.getName());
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
                // Qualified, because the listener's own position parameter shadows the field.
                ExcessPayActivity.this.position = position;
                // Sets the flag on the tapped entry and clears it on all others, so exactly one
                // entry is chosen; notifyDataSetChanged then redraws the check marks.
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

    @Override
    public void doOperation(Context context) {
    }

    @OnClick(R.id.aty_pay)
    public void onClick() {
        // The method code sent is position + 1, so Alipay sends "1" and WeChat "2", along with the
        // user id and session id from the saved login info.
        if (position == 0) {
            presenter.aliPayExcess(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                    SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                    String.valueOf(position + 1),
                    transferExcess.getOrderId(),
                    transferExcess.getCarId(),
                    transferExcess.getTransferId());
        } else {
            // Without WeChat installed, the dialog is shown and the method returns before the
            // intent type is saved or any request is made.
            if (!api.isWXAppInstalled()) {
                new AlertDialog.Builder(this).setTitle("温馨提示")
                        .setMsg("您尚未安装微信客户端，请先安装微信客户端")
                        .setCancelable(false)
                        .setPositiveButton("确定", null).show();
                return;
            }

            // Saved before the request, so the value is already stored when the WeChat payment
            // starts.
            SharedPreferencesUtils.getInstance(this).saveIntentType(intentType);
            presenter.weChatPayExcess(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                    SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                    String.valueOf(position + 1),
                    transferExcess.getOrderId(),
                    transferExcess.getCarId(),
                    transferExcess.getTransferId());
        }
    }

    @Override
    public void aliPayExcessSuccess(String info, String msg) {
        // Kept in a field because the worker thread below reads it.
        aliPayInfo = info.toString();
        //开启一个线程调用支付接口
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ExcessPayActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on this worker
                // thread; its result map is what handler turns into a PayResult.
                Map<String, String> result = alipay.payV2(aliPayInfo, true);
                Log.e("result", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // handler was created on the main thread and uses its looper, so the toasts and
                // the activity start in handleMessage run there.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void aliPayExcessFailure(String msg) {
        toast(msg);
    }

    @Override
    public void weChatPayExcessSuccess(WeChatInfo info, String msg) {
        // Every PayReq field is copied from the server's WeChatInfo, and the app is registered
        // with that same app id just before the request is sent.
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.nonceStr = info.getNoncestr();
        request.packageValue = info.getPackageX();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.sign = info.getSign();
        request.timeStamp = info.getTimestamp();
        request.extData = "appdata";
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    @Override
    public void weChatPayExcessFailure(String msg) {
        toast(msg);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("Message", msg.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e(TAG, msg.obj.toString());

                    if (TextUtils.equals(resultInfo, "9000")) {
                        toast("支付成功");
                        // Only a 9000 status opens the success screen, which receives intentType
                        // under the "intente_type" key; 8000 and every other status stay on this
                        // screen with a toast.
                        mIntent.setClass(ExcessPayActivity.this, PaySuccessActivity.class);
                        mIntent.putExtra("intente_type", intentType);
                        startActivity(mIntent);
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        toast("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        toast("支付失败");
                    }
                }
                break;
            }
        }
    };
}
