package com.melbelia.veterantravel;

import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The payment apps as a test has them answer, for the test classes that register these shadows
 * (@Config(shadows = …)): until a test says otherwise, both answer as the stand-ins do.
 */
public final class PaymentApps {
    private PaymentApps() {
    }

    /** Alipay: answers paid ("9000") while {@link #paid} is set. */
    @Implements(PayTask.class)
    public static class Alipay {
        public static volatile boolean paid;
        @RealObject
        private PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            if (!paid) {
                return reflector(PayTaskReflector.class, real).payV2(orderInfo, showLoading);
            }
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    @ForType(PayTask.class)
    interface PayTaskReflector {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showLoading);
    }

    /** WeChat: installed while {@link #installed} is set; keeps every request the app hands it, answering none. */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        public static volatile boolean installed;
        public static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            return createWXAPI(context, appId, true);
        }

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            return new IWXAPI() {
                @Override
                public boolean registerApp(String id) {
                    return id != null;
                }

                @Override
                public boolean isWXAppInstalled() {
                    return installed;
                }

                @Override
                public boolean sendReq(BaseReq req) {
                    return req != null && SENT.add(req);
                }
            };
        }
    }
}
