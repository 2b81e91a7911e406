package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for WeChat's open SDK handle (sign-in, sharing and payment through the WeChat app),
 * which cannot run here: no WeChat app is installed on this host. Only the members the app calls.
 */
public interface IWXAPI {
    /** Registers the app id with WeChat; true once registered. */
    boolean registerApp(String appId);
}
