/*
 * Submits electronic and paper invoice applications and pays for them by Alipay or WeChat,
 * reporting each outcome to EditInvoiceInfoPresenter. Both invoice kinds use the same
 * seventeen-argument saveInvoiceInfo request; they differ only in which slots are filled and which
 * are null. Every method runs its request on a new thread, observes on the Android main thread and
 * applies the presenter's bindToLife transformer. Success and failure go to presenter callbacks
 * named after the method. Alipay payment returns a String and WeChat payment returns a WeChatInfo.
 */
package com.melbelia.veterantravel.mvp.model;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.data.RetrofitUtils;
import com.melbelia.veterantravel.mvp.presenter.EditInvoiceInfoPresenter;
import com.frame.android.base.BaseModel;
import com.frame.android.base.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditInvoiceInfoModel extends BaseModel<EditInvoiceInfoPresenter> {

    public EditInvoiceInfoModel(EditInvoiceInfoPresenter presenter) {
        super(presenter);
    }

    /**
     * 电子发票申请
     * @param uid
     * @param access_token  用户Token
     * @param invoice_title 发票抬头（个人或公司）
     * @param tax_no 纳税识别码
     * @param bank_article 银行
     * @param bank_number 银行账号
     * @param register_address 注册地址
     * @param receiver_phone 注册电话
     * @param receiver_email 收件人邮箱
     * @param order_ids         订单号，如果多个使用逗号隔开
     * @param remark 备注
     * @param device_name 设备名称
     */
    public void electronicInvoice(String uid, String access_token, String invoice_title, String tax_no,
                                  String bank_article, String bank_number, String register_address,
                                  String receiver_phone, String receiver_email, String order_ids,
                                  String remark, String device_name) {
        // Electronic layout: the nine shared fields, then order_ids in slot ten and null in slots
        // eleven to fifteen, then remark and device_name in slots sixteen and seventeen.
        RetrofitUtils.getInstance().saveInvoiceInfo(uid, access_token, invoice_title, tax_no,
                bank_article, bank_number, register_address, receiver_phone, receiver_email,
                order_ids, null, null, null, null, null, remark, device_name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<EditInvoiceInfoPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String string, String msg) {
                        // The String reply and message go to the presenter unchanged.
                        presenter.electronicInvoiceSuccess(string, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.electronicInvoiceFailure(msg);
                    }
                });
    }

    /**
     * 纸质发票申请
     * @param uid
     * @param access_token  用户Token
     * @param invoice_title 发票抬头（个人或公司）
     * @param tax_no 纳税识别码
     * @param bank_article 银行
     * @param bank_number 银行账号
     * @param register_address 注册地址
     * @param receiver_phone 注册电话
     * @param receiver_email 收件人邮箱
     * @param order_id          订单id
     * @param receiver_name 收件人
     * @param receiver_address 收件人地址
     * @param receiver_address_phone 收件人电话
     * @param remark 备注
     * @param device_name 设备名称
     */
    public void paperInvoice(String uid, String access_token, String invoice_title, String tax_no,
                             String bank_article, String bank_number, String register_address,
                             String receiver_phone, String receiver_email, String order_id,
                             String receiver_name, String receiver_address, String receiver_address_phone,
                             String remark, String device_name) {
        // Paper layout: the same nine shared fields, then null in slots ten and eleven and the
        // single order_id in slot twelve. Receiver name, address and phone fill slots thirteen to
        // fifteen, followed by remark and device_name. Slot eleven is null in both layouts.
        RetrofitUtils.getInstance().saveInvoiceInfo(uid, access_token, invoice_title, tax_no,
                bank_article, bank_number, register_address, receiver_phone, receiver_email,
                null, null, order_id, receiver_name, receiver_address,
                receiver_address_phone, remark, device_name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<EditInvoiceInfoPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String string, String msg) {
                        // Each invoice kind has its own success and failure callbacks. The
                        // presenter can therefore tell which submission finished even though both
                        // use the same request.
                        presenter.paperInvoiceSuccess(string, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.paperInvoiceFailure(msg);
                    }
                });
    }

    /**
     * 订单支付
     * @param uid
     * @param access_token
     * @param order_id
     * @param price
     */
    public void invoiceAliPay(String uid, String access_token, String order_id, String price) {
        // price is forwarded as a string with no arithmetic here, and the String result is passed
        // on unparsed.
        RetrofitUtils.getInstance().invoiceAliPay(uid, access_token, order_id, price)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<EditInvoiceInfoPresenter, String>(presenter, "") {
                    @Override
                    public void onSuccess(String string, String msg) {
                        presenter.invoiceAliPaySuccess(string, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.invoiceAliPayFailure(msg);
                    }
                });
    }

    /**
     * 订单支付
     * @param uid
     * @param access_token 用户Token
     * @param order_id 订单号
     * @param price 应付金额
     */
    public void invoiceWeChatPay(String uid, String access_token, String order_id, String price) {
        // Takes the same inputs as invoiceAliPay, but the response is a WeChatInfo object.
        RetrofitUtils.getInstance().invoiceWeChatPay(uid, access_token, order_id, price)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.bindToLife())
                .subscribe(new BaseSubscriber<EditInvoiceInfoPresenter, WeChatInfo>(presenter, "") {
                    @Override
                    public void onSuccess(WeChatInfo wxInfo, String msg) {
                        presenter.invoiceWeChatPaySuccess(wxInfo, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        presenter.invoiceWeChatPayFailure(msg);
                    }
                });
    }
}
