/*
 * Submits invoice requests and pays for them, between EditInvoiceInfoView and
 * EditInvoiceInfoModel. electronicInvoice and paperInvoice send the same billing fields, with the
 * paper form adding receiver name, phone and address, and both return an id on success.
 * invoiceAliPay and invoiceWeChatPay take the fee, an id and an order id, and report back an
 * encryption string or a WeChatInfo respectively. Every request is forwarded as is, and every
 * outcome reaches the view through the matching Success or Failure method.
 */
package com.melbelia.veterantravel.mvp.presenter;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.melbelia.veterantravel.mvp.model.EditInvoiceInfoModel;
import com.melbelia.veterantravel.mvp.view.EditInvoiceInfoView;
import com.frame.android.base.BasePresenter;

public class EditInvoiceInfoPresenter extends BasePresenter<EditInvoiceInfoView,EditInvoiceInfoModel,Object> {
    public EditInvoiceInfoPresenter(EditInvoiceInfoView view) {
        super(view);
        model=new EditInvoiceInfoModel(this);
    }
    /**
     * All twelve arguments are Strings passed positionally, so a swapped pair compiles silently;
     * keep the order identical to the model's signature.
     */
    public void electronicInvoice(String invoiceTitle, String taxNumber, String email, String phone,
                                  String address, String bankName, String bankAccount, String id,
                                  String money, String remake, String userId, String token){
        model.electronicInvoice(invoiceTitle, taxNumber, email, phone, address, bankName, bankAccount, id, money, remake, userId, token);
    }
    public void electronicInvoiceSuccess(String id, String message){
        view.electronicInvoiceSuccess(id, message);
    }
    public void electronicInvoiceFailure(String message){
        view.electronicInvoiceFailure(message);
    }
    /**
     * Takes the electronic invoice fields plus receiver, receiverPhone and receiverAddress,
     * inserted between money and remake.
     */
    public void paperInvoice(String invoiceTitle, String taxNumber, String email, String phone,
                             String address, String bankName, String bankAccount, String id, String money,
                             String receiver, String receiverPhone, String receiverAddress, String remake, String userId, String token){
        model.paperInvoice(invoiceTitle, taxNumber, email, phone, address, bankName, bankAccount, id, money, receiver, receiverPhone, receiverAddress, remake, userId, token);
    }
    public void paperInvoiceSuccess(String id, String message){
        view.paperInvoiceSuccess(id, message);
    }
    public void paperInvoiceFailure(String message){
        view.paperInvoiceFailure(message);
    }
    public void invoiceAliPay(String allFee, String id, String orderId, String token){
        model.invoiceAliPay(allFee, id, orderId, token);
    }
    public void invoiceAliPaySuccess(String encryption, String message){
        view.invoiceAliPaySuccess(encryption, message);
    }
    public void invoiceAliPayFailure(String message){
        view.invoiceAliPayFailure(message);
    }
    public void invoiceWeChatPay(String allFee, String id, String orderId, String token){
        model.invoiceWeChatPay(allFee, id, orderId, token);
    }
    public void invoiceWeChatPaySuccess(WeChatInfo weChatInfo, String message){
        view.invoiceWeChatPaySuccess(weChatInfo, message);
    }
    public void invoiceWeChatPayFailure(String message){
        view.invoiceWeChatPayFailure(message);
    }
}
