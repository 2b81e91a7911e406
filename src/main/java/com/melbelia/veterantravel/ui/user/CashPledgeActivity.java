/*
 * Shows the user's cash deposit amount and lets them pay it with Alipay or WeChat, or start a
 * refund. Every onStart asks CashPledgePresenter for the wallet, and getUserWalletSuccess recolors
 * and redraws the amount. Paying first goes through the presenter to get an order from the server.
 * The Alipay order is then paid on a worker thread whose result comes back through the Handler,
 * while the WeChat order is handed to the WeChat app. The refund button only confirms and opens
 * BackCashActivity, which sends the request itself.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.PayResult;
import com.melbelia.veterantravel.bean.Wallet;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.presenter.CashPledgePresenter;
import com.melbelia.veterantravel.mvp.view.CashPledgeView;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.AlertDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Description:  现金交押金
 */
public class CashPledgeActivity extends BaseActivity<CashPledgePresenter, Object> implements CashPledgeView<Object> {

    @BindView(R.id.aty_cash_pledge_money)
    TextView atyCashPledgeMoney;
    @BindView(R.id.aty_pay_cash_pledge)
    TextView atyPayCashPledge;
    @BindView(R.id.aty_return_cash_pledge)
    TextView atyReturnCashPledge;
    private SpannableStringBuilder builder;
    private Wallet wallet;
    private String[] titles = { "支付宝", "微信" };
    /**
     * Created while the activity object is constructed, with no app id. registerApp is called
     * later with the app id returned by the server, just before a payment request is sent.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    /**
     * Holds the Alipay order string from the server so the pay thread can read it.
     */
    private String aliPayInfo = "";

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with no Looper argument, so handleMessage runs on the thread that constructed the
     * activity. This lets the pay thread hand its result back for the toasts and the presenter
     * call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the result map produced by payV2 in depositPaymentForAliSuccess.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Log.e(TAG, msg.obj.toString());
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("支付成功");
                    // Reloading the wallet after a successful payment makes getUserWalletSuccess
                    // redraw the deposit amount.
                    presenter.getUserWallet(SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getUserId(),
                            SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getSessionid());
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // This status and every status other than 9000 only show a toast; the amount
                    // is not reloaded until the next onStart.
                    toast("支付结果确认中");

                } else {
                    toast("支付失败");
                }
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_cash_pledge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new CashPledgePresenter(this);
        wallet = new Wallet();
        // Placeholder shown until the first wallet response arrives.
        builder = new SpannableStringBuilder("0.00");
        // The size span starts at index 1, so the first character keeps the default size and the
        // rest is drawn at 40dp; for "0.00" that is ".00".
        builder.setSpan(new AbsoluteSizeSpan(40, true), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyCashPledgeMoney.setText(builder);
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the amount is refreshed after returning from the refund screen or
        // the WeChat app.
        presenter.getUserWallet(SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getSessionid());
    }

    @Override
    public void getUserWalletSuccess(Wallet data, String message) {
        this.wallet = data;
        // Only the exact strings "0" and "0.00" get the grey color; any other text, including
        // "0.0", gets the highlight color.
        if (this.wallet.getCashPledge().equals("0") || this.wallet.getCashPledge().equals("0.00")) {
            atyCashPledgeMoney.setTextColor(getResources().getColor(R.color.c999999));
        } else {
            atyCashPledgeMoney.setTextColor(getResources().getColor(R.color.cF7734C));
        }
        builder = new SpannableStringBuilder(ToolUtils.formatDecimal(this.wallet.getCashPledge()));
        // Same span rule as in initView. If the formatted text has a single character, the span
        // covers the empty range 1 to 1.
        builder.setSpan(new AbsoluteSizeSpan(40, true), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        atyCashPledgeMoney.setText(builder);
    }

    @Override
    public void getUserWalletFailure(String msg) {

    }

    @OnClick({R.id.aty_pay_cash_pledge, R.id.aty_return_cash_pledge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_pay_cash_pledge:
                new ActionSheetDialog.Builder(CashPledgeActivity.this)
                        .setTitle("选择支付方式")
                        .setCancelable(false)
                        .addSheetItem(titles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String item) {
                                // Position 0 is Alipay and 1 is WeChat, matching titles. The type
                                // sent to the presenter is position + 1, so "1" or "2".
                                if (position == 0) {
                                    presenter.depositPaymentForAli(SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getUserId()
                                            , SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getSessionid()
                                            , String.valueOf(position + 1));
                                } else {
                                    // Without the WeChat app the request is not sent at all; the
                                    // user only sees the alert.
                                    if (!api.isWXAppInstalled()) {
                                        new AlertDialog.Builder(CashPledgeActivity.this)
                                                .setTitle("温馨提示")
                                                .setMsg("您尚未安装微信客户端，请先安装微信客户端")
                                                .setCancelable(false)
                                                .setPositiveButton("确定", null)
                                                .show();
                                        return;
                                    }
                                    SharedPreferencesUtils.getInstance(CashPledgeActivity.this).saveIntentType("");
                                    presenter.depositPaymentForWeChat(SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getUserId()
                                            , SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getSessionid()
                                            , String.valueOf(position + 1));
                                }
                            }
                        })
                        .show();
                break;
            case R.id.aty_return_cash_pledge:
                new AlertDialog.Builder(this)
                        .setTitle("退押金")
                        .setCancelable(false)
                        .setMsg("退押金后将无法继续进行自驾租车，是否确定退押金？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The refund request is not sent here; BackCashActivity collects
                                // the account details and submits it.
                                startActivity(new Intent(CashPledgeActivity.this,BackCashActivity.class));
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void depositPaymentForAliSuccess(String data, String message) {
        this.aliPayInfo = data;
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and passes the
        // result map back through handler instead of touching views.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CashPledgeActivity.this);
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
    public void depositPaymentForAliFailure(String msg) {
        toast(msg);
    }

    @Override
    public void depositPaymentForWeChatSuccess(WeChatInfo data, String message) {
        // Copies the server's signed order fields into a PayReq; extData is always the fixed text
        // "appdata".
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.nonceStr = data.getNoncestr();
        req.packageValue = data.getPackageX();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.sign = data.getSign();
        req.timeStamp = data.getTimestamp();
        req.extData = "appdata";
        api.registerApp(req.appId);
        // The payment outcome is not handled in this class; the onStart reload picks up any change
        // when this screen is shown again.
        api.sendReq(req);
    }

    @Override
    public void depositPaymentForWeChatFailure(String msg) {
        toast(msg);
    }

    /**
     * Reloads the wallet after a successful apply so the shown amount follows the server.
     */
    @Override
    public void walletApplySuccess(String data, String message) {
        toast(message);
        presenter.getUserWallet(SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getUserId(),
                SharedPreferencesUtils.getInstance(CashPledgeActivity.this).getLoginInfo().getSessionid());
    }

    @Override
    public void walletApplyFailure(String err) {
        toast(err);
    }
}
