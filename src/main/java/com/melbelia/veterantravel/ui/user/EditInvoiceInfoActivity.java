/*
 * Collects the details of an invoice request for an order passed in by intent, switching between
 * an electronic invoice (email only) and a paper invoice (postal recipient and address),
 * validating the fields and sending them through the presenter. An electronic success just closes
 * the screen, while a paper success stores the returned invoice id and offers to pay postage by
 * Alipay or WeChat. The Alipay call blocks, so it runs on its own thread and posts its result map
 * to the main-thread handler, which opens the success screen on status "9000". The region list for
 * the address picker is loaded once, lazily, from a bundled asset by a background task.
 */
package com.melbelia.veterantravel.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.InvoiceOrderInfo;
import com.melbelia.veterantravel.bean.PayResult;
import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.presenter.EditInvoiceInfoPresenter;
import com.melbelia.veterantravel.mvp.view.EditInvoiceInfoView;
import com.melbelia.veterantravel.ui.pay.PaySuccessActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.AlertDialog;
import com.frame.android.widget.citySelect.CityPickerDialog;
import com.frame.android.widget.citySelect.address.City;
import com.frame.android.widget.citySelect.address.County;
import com.frame.android.widget.citySelect.address.Province;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EditInvoiceInfoActivity extends BaseActivity<EditInvoiceInfoPresenter, String> implements EditInvoiceInfoView<String> {


    @BindView(R.id.aty_electronic_invoice)
    CheckBox atyElectronicInvoice;
    @BindView(R.id.aty_paper_invoice)
    CheckBox atyPaperInvoice;
    @BindView(R.id.aty_invoice_type)
    TextView atyInvoiceType;
    @BindView(R.id.aty_invoice_title)
    EditText atyInvoiceTitle;
    @BindView(R.id.aty_duty_paragraph)
    EditText atyDutyParagraph;
    @BindView(R.id.aty_more_info)
    EditText atyMoreInfo;
    @BindView(R.id.aty_invoice_money)
    TextView atyInvoiceMoney;
    @BindView(R.id.aty_invoice_content)
    TextView atyInvoiceContent;
    @BindView(R.id.ll_duty_paragraph)
    LinearLayout llDutyParagraph;
    @BindView(R.id.ll_duty_paragraph_line)
    View llDutyParagraphLine;
    @BindView(R.id.aty_email)
    EditText atyEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.aty_recipient_name)
    EditText atyRecipientName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_name_line)
    View llNameLine;
    @BindView(R.id.aty_contact_phone)
    EditText atyContactPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_phone_line)
    View llPhoneLine;
    @BindView(R.id.aty_contact_address)
    TextView atyContactAddress;
    @BindView(R.id.ll_address_city)
    LinearLayout llAddressCity;
    @BindView(R.id.ll_address_city_line)
    View llAddressCityLine;
    @BindView(R.id.aty_detailed_address)
    EditText atyDetailedAddress;
    @BindView(R.id.ll_detailed_address)
    LinearLayout llDetailedAddress;
    @BindView(R.id.ll_pay_postage)
    TextView llPayPostage;
    @BindView(R.id.ll_postage)
    LinearLayout llPostage;
    /**
     * Province tree for the city picker, filled only by InitAreaTask; an empty list means it has
     * not been loaded yet, which the address click uses to decide between showing the picker and
     * starting the load.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * Province, city and county names joined with no separator by the picker; it stays empty until
     * a pick is made, and the paper-invoice submit refuses to proceed while it is empty.
     */
    private String city = "";
    /**
     * The index of the picked item goes into position, and only index 0 shows the tax-number row
     * and makes it required on submit.
     */
    private String[] invoiceTitles = {"企业单位", "个人/非企业单位"};
    //发票类型 1电子发票2纸质发票
    private int invoiceSelect = 1;
    //发票内容 *经营租赁*租车费
    private String invoiceContent = "*经营租赁*租车费";
    //发票抬头选中的类型
    private String invoiceType = "";
    //发票抬头选中的类型
    private int position = 0;
    //发票id
    private String invoiceId = "";
    /**
     * Read from the intent in initView and used for the displayed amount and for the money, order
     * type and order id sent with either invoice request.
     */
    private InvoiceOrderInfo order;
    /**
     * The picked index plus one is sent as the payment type, so index 0 goes out as "1" and index
     * 1 as "2".
     */
    private String[] titles = {"支付宝", "微信"};
    /**
     * Built with no app id; the id from the server's payment data is registered just before each
     * WeChat request is sent.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this, null);
    /**
     * Server-built Alipay order string, stored here so the payment thread can read it.
     */
    private String aliPayInfo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_invoice_info;
    }

    @Override
    public void initView(View view) {
        // The presenter is created before anything can be clicked, since every submit and payment
        // path calls it.
        presenter = new EditInvoiceInfoPresenter(this);
        // Starts in electronic mode to match the initial invoiceSelect of 1; position is still 0
        // here, so the tax-number row starts visible.
        electronicInvoice();
        // The caller must put this extra in the intent, because the amount line below reads from
        // it without a null check.
        order = (InvoiceOrderInfo) getIntent().getSerializableExtra("invoice_order_info");
        atyInvoiceContent.setText(invoiceContent);
        atyInvoiceMoney.setText(ToolUtils.formatDecimal(order.getInvoiceMoney()) + "元");
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.aty_electronic_invoice, R.id.aty_paper_invoice, R.id.aty_invoice_type, R.id.aty_submit, R.id.aty_contact_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_electronic_invoice:
                // Layout and invoiceSelect change together; submit branches on invoiceSelect, so
                // the two must stay in step.
                electronicInvoice();
                invoiceSelect = 1;
                break;
            case R.id.aty_paper_invoice:
                paperInvoice();
                invoiceSelect = 2;
                break;
            case R.id.aty_invoice_type:
                // Not cancelable, so the sheet closes only when one of the two title types is
                // picked.
                new ActionSheetDialog.Builder(this)
                        .setTitle("请选择").setCancelable(false)
                        .addSheetItem(invoiceTitles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which, String itemName) {
                                // position drives the tax-number rule both here and in the
                                // mode-switch methods, so the row stays correct when the mode
                                // changes after a title type was chosen.
                                position = which;
                                invoiceType = itemName;
                                atyInvoiceType.setText(invoiceType);
                                if (which == 0) {
                                    llDutyParagraph.setVisibility(View.VISIBLE);
                                    llDutyParagraphLine.setVisibility(View.VISIBLE);
                                } else {
                                    llDutyParagraph.setVisibility(View.GONE);
                                    llDutyParagraphLine.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;

            case R.id.aty_submit:
                // Checks run in order and the first failure shows a toast and returns, so nothing
                // reaches the presenter until all fields for the chosen mode are filled.
                if ("".equals(invoiceType)) {
                    toast("请选择发票抬头类型");
                    return;
                }
                if (TextUtils.isEmpty(atyInvoiceTitle.getText().toString())) {
                    toast("请输入发票抬头");
                    return;
                }
                // Only the first title type needs a tax number; position is 0 before any pick, but
                // the earlier invoiceType check already stops that case.
                if (position == 0) {
                    if (TextUtils.isEmpty(atyDutyParagraph.getText().toString())) {
                        toast("请输入税号");
                        return;
                    }
                }
                //发票类型 1电子发票2纸质发票
                switch (invoiceSelect) {
                    case 1:
                        if (TextUtils.isEmpty(atyEmail.getText().toString())) {
                            toast("请输入您的电子邮箱账号");
                            return;
                        }
                        // The tax-number text goes out whatever the row's visibility, so text
                        // typed before switching to the second title type is still sent.
                        presenter.electronicInvoice(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                                String.valueOf(invoiceSelect), invoiceContent, order.getInvoiceMoney(), invoiceType, atyInvoiceTitle.getText().toString(),
                                atyDutyParagraph.getText().toString(), atyMoreInfo.getText().toString(), atyEmail.getText().toString(), order.getOrderType(), order.getOrderId());
                        break;
                    case 2:
                        if (TextUtils.isEmpty(atyRecipientName.getText().toString())) {
                            toast("请输入收件人姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(atyContactPhone.getText().toString())) {
                            toast("请输入收件人电话");
                            return;
                        }
                        // city is only set from the picker, so this is what forces the user
                        // through the address dialog.
                        if ("".equals(city)) {
                            toast("请选择收件人所在城市");
                            return;
                        }
                        if (TextUtils.isEmpty(atyDetailedAddress.getText().toString())) {
                            toast("请输入收件人详细地址");
                            return;
                        }
                        // Same fields as the electronic request, but recipient, phone, picked
                        // region and street address take the place of the email.
                        presenter.paperInvoice(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                                String.valueOf(invoiceSelect), invoiceContent, order.getInvoiceMoney(), invoiceType, atyInvoiceTitle.getText().toString(),
                                atyDutyParagraph.getText().toString(), atyMoreInfo.getText().toString(), atyRecipientName.getText().toString(), atyContactPhone.getText().toString(),
                                city, atyDetailedAddress.getText().toString(), order.getOrderType(), order.getOrderId());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.aty_contact_address:
                // The first tap starts the asset load; that task opens the picker itself when it
                // finishes, and later taps go straight to the picker.
                if (provinces.size() > 0) {
                    showAddressDialog();
                } else {
                    new InitAreaTask(this).execute(0);
                }
                break;
        }
    }

    @Override
    public void electronicInvoiceSuccess(String s, String msg) {
        // Electronic invoices need no payment, so a success closes the screen right away.
        toast(msg);
        finish();
    }

    @Override
    public void electronicInvoiceFailure(String msg) {
        toast(msg);
    }

    @Override
    public void paperInvoiceSuccess(String msg, String msg1) {
        toast(msg1);
        invoiceId = msg;
        showDialog();
    }

    @Override
    public void paperInvoiceFailure(String msg) {
        toast(msg);
    }

    private void showDialog() {
        // Not cancelable, so after a paper invoice is created the user has to pick one of the two
        // payment methods.
        new ActionSheetDialog.Builder(this)
                .setTitle("选择支付方式").setCancelable(false)
                .addSheetItem(titles)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which, String itemName) {
                        if (which == 0) {
                            presenter.invoiceAliPay(SharedPreferencesUtils.getInstance(EditInvoiceInfoActivity.this).getLoginInfo().getUserId(),
                                    SharedPreferencesUtils.getInstance(EditInvoiceInfoActivity.this).getLoginInfo().getSessionid(), String.valueOf(which + 1), invoiceId);
                        } else {
                            // Without the WeChat client an alert is shown and no request is made;
                            // nothing is saved and the sheet is already gone.
                            if (!api.isWXAppInstalled()) {
                                new AlertDialog.Builder(EditInvoiceInfoActivity.this)
                                        .setTitle("温馨提示").setMsg("您尚未安装微信客户端，请先安装微信客户端")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", null).show();
                                return;
                            }
                            // Records the same "pay_invoice_postage" tag that the Alipay path puts
                            // on the success screen's intent, before the WeChat request leaves the
                            // app.
                            SharedPreferencesUtils.getInstance(EditInvoiceInfoActivity.this).saveIntentType("pay_invoice_postage");
                            presenter.invoiceWeChatPay(SharedPreferencesUtils.getInstance(EditInvoiceInfoActivity.this).getLoginInfo().getUserId(),
                                    SharedPreferencesUtils.getInstance(EditInvoiceInfoActivity.this).getLoginInfo().getSessionid(), String.valueOf(which + 1), invoiceId);
                        }
                    }
                }).show();
    }


    @Override
    public void invoiceAliPaySuccess(String msg, String msg2) {
        aliPayInfo = msg;
        // payV2 blocks until the user finishes or leaves the payment, so it must run off the main
        // thread; the result reaches the UI only through the handler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(EditInvoiceInfoActivity.this);
                Map<String, String> result = alipay.payV2(aliPayInfo, true);
                Log.e("result", result.toString());
                // The result map rides in msg.obj under SDK_PAY_FLAG, which is the only case
                // handleMessage reacts to.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void invoiceAliPayFailure(String msg) {
        toast(msg);
    }

    @Override
    public void invoiceWeChatPaySuccess(WeChatInfo bean, String msg) {
        // Every signed field is copied as the server returned it; the result of this payment is
        // not handled in this activity.
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.nonceStr = bean.getNoncestr();
        request.packageValue = bean.getPackageX();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.sign = bean.getSign();
        request.timeStamp = bean.getTimestamp();
        request.extData = "appdata";
        // Registers the app id from the server data before sending, because api was created
        // without one.
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    @Override
    public void invoiceWeChatPayFailure(String msg) {
        toast(msg);
    }

    /**
     * Applies electronic mode: the email row shows and the recipient, address and postage rows
     * hide, while the tax-number row follows position so an earlier title choice is kept.
     */
    private void electronicInvoice() {
        atyElectronicInvoice.setChecked(true);
        atyPaperInvoice.setChecked(false);
        if (position == 0) {
            llDutyParagraph.setVisibility(View.VISIBLE);
            llDutyParagraphLine.setVisibility(View.VISIBLE);
        } else {
            llDutyParagraph.setVisibility(View.GONE);
            llDutyParagraphLine.setVisibility(View.GONE);
        }
        llEmail.setVisibility(View.VISIBLE);

        llName.setVisibility(View.GONE);
        llNameLine.setVisibility(View.GONE);
        llPhone.setVisibility(View.GONE);
        llPhoneLine.setVisibility(View.GONE);
        llAddressCity.setVisibility(View.GONE);
        llAddressCityLine.setVisibility(View.GONE);
        llDetailedAddress.setVisibility(View.GONE);

        llPayPostage.setVisibility(View.GONE);
        llPostage.setVisibility(View.GONE);
    }

    /**
     * Mirror of electronicInvoice for paper mode: the email row hides and the recipient, phone,
     * city, street address and postage rows show.
     */
    private void paperInvoice() {
        atyElectronicInvoice.setChecked(false);
        atyPaperInvoice.setChecked(true);
        if (position == 0) {
            llDutyParagraph.setVisibility(View.VISIBLE);
            llDutyParagraphLine.setVisibility(View.VISIBLE);
        } else {
            llDutyParagraph.setVisibility(View.GONE);
            llDutyParagraphLine.setVisibility(View.GONE);
        }
        llEmail.setVisibility(View.GONE);

        llName.setVisibility(View.VISIBLE);
        llNameLine.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.VISIBLE);
        llPhoneLine.setVisibility(View.VISIBLE);
        llAddressCity.setVisibility(View.VISIBLE);
        llAddressCityLine.setVisibility(View.VISIBLE);
        llDetailedAddress.setVisibility(View.VISIBLE);

        llPayPostage.setVisibility(View.VISIBLE);
        llPostage.setVisibility(View.VISIBLE);

    }

    private void showAddressDialog() {
        // The three null arguments are passed as they stand; only the picker's provinces and
        // listener are supplied.
        CityPickerDialog dialog = new CityPickerDialog(this, provinces, null,
                null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province prov, City city, County county) {
                StringBuilder builder = new StringBuilder();
                // A missing level adds an empty string, so picking only a province stores just
                // that name.
                builder.append(prov != null ? prov.getAreaName() : "");
                builder.append(city != null ? city.getAreaName() : "");
                builder.append(county != null ? county.getAreaName() : "");
                EditInvoiceInfoActivity.this.city = builder.toString();
                atyContactAddress.setText(EditInvoiceInfoActivity.this.city);
            }
        });
        dialog.show();
    }

    /**
     * Reads the bundled region data into provinces on a background thread, and on the main thread
     * opens the picker if anything was loaded.
     */
    private class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {
        Context mContext;
        Dialog progressDialog;

        public InitAreaTask(Context mContext) {
            this.mContext = mContext;
            // The loading dialog is built here and shown in onPreExecute on the main thread before
            // the background work starts.
            progressDialog = ToolUtils.createLoadingDialog(this.mContext, "");
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            progressDialog.dismiss();
            // Success is judged by the list size, not by the returned Boolean, so a partly parsed
            // file still opens the picker with the provinces that did parse.
            if (provinces.size() > 0) {
                showAddressDialog();
            } else {
                toast("数据初始化失败");
            }
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            InputStream in = null;
            try {
                in = mContext.getResources().getAssets().open("address.txt");
                // The buffer is sized from available() and filled by a single read before being
                // decoded as UTF-8.
                int length = in.available();
                byte[] buffer = new byte[length];
                in.read(buffer);
                String result = EncodingUtils.getString(buffer, "UTF-8");

                // Each array element is read back as a string and parsed by Gson; an element that
                // fails is skipped and the loop goes on.
                JSONArray array = new JSONArray(result);
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        String item = array.getString(i);
                        Province province = gson.fromJson(item, Province.class);
                        provinces.add(province);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                // Any failure to open, read or parse the array ends the task here, and finally
                // still closes the stream.
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
            return true;
        }
    }

    /**
     * Marks the payment-result message that the pay thread sends to the handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts and start activities.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result map from payV2 is wrapped so its resultStatus can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    Log.e(TAG, msg.obj.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        toast("支付成功");
                        mIntent.setClass(EditInvoiceInfoActivity.this, PaySuccessActivity.class);
                        mIntent.putExtra("intente_type","pay_invoice_postage");
                        startActivity(mIntent);
                        finish();
                    } else {
                        if (TextUtils.equals(resultInfo, "8000")) {
                            toast("支付结果确认中");
                        } else {
                            toast("支付失败");
                        }
                    }
                    break;
                }
            }
        }
    };
}
