package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for WeChat's SDK factory: hands out a handle that talks to no WeChat app, since none
 * can be installed on this host. The handle says WeChat is not installed; only a test may say it
 * is, through {@link #installedForTests}. Requests sent are taken (and kept, see
 * {@link #sentRequests()}) but never answered, so nothing is ever paid.
 */
public class WXAPIFactory {
    /**
     * For tests only, set by nothing in the app: true makes isWXAppInstalled() answer true. Sent
     * requests still get no answer.
     */
    public static volatile boolean installedForTests;

    private static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installedForTests;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null) {
                    return false;
                }
                SENT.add(req);
                return true;
            }
        };
    }

    /** For tests: every request sent through any handle, oldest first. */
    public static List<BaseReq> sentRequests() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
