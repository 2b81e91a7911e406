package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for WeChat's SDK factory: hands out a handle that talks to no WeChat app, since none
 * can be installed on this host.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return id -> id != null;
    }
}
