package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for WeChat's open SDK handle (sign-in, sharing and payment through the WeChat app),
 * which cannot run here: no WeChat app is installed on this host. Only the members the app calls.
 */
public interface IWXAPI {
    /** Registers the app id with WeChat; true once registered. */
    boolean registerApp(String appId);

    /** Whether the WeChat app is on the device. */
    boolean isWXAppInstalled();

    /** Hands the request to the WeChat app; true when it was handed over. */
    boolean sendReq(BaseReq req);
}
