package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for WeChat's payment request (a billing service: WeChat's SDK needs the WeChat app,
 * which cannot be installed on this host): the signed order fields the server hands out, copied
 * in by the caller.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    /** Passed back unchanged with the payment answer. */
    public String extData;
}
