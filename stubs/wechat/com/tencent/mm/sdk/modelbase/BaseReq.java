package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the base of WeChat's open SDK requests (WeChat's SDK cannot run here: no WeChat app
 * is installed on this host): what IWXAPI.sendReq takes.
 */
public abstract class BaseReq {
}
