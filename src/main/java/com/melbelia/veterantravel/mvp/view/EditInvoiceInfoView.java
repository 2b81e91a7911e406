/*
 * Callbacks for invoice requests, both paper and electronic, and for paying for an invoice. Ali
 * payment returns a result string and WeChat payment returns a WeChatInfo, each with its own
 * failure method.
 */
package com.melbelia.veterantravel.mvp.view;

import com.melbelia.veterantravel.bean.WeChatInfo;
import com.frame.android.base.IBaseView;

public interface EditInvoiceInfoView<T> extends IBaseView<T> {
    void paperInvoiceSuccess(String data, String msg);

    void paperInvoiceFailure(String msg);

    void electronicInvoiceSuccess(String data, String msg);

    void electronicInvoiceFailure(String msg);

    void invoiceAliPaySuccess(String result, String msg);

    void invoiceAliPayFailure(String msg);

    void invoiceWeChatPaySuccess(WeChatInfo weChatInfo, String msg);

    void invoiceWeChatPayFailure(String msg);
}
