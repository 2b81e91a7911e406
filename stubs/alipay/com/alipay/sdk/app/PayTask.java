package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment call (a billing service: its SDK is not served on Maven Central and
 * needs the Alipay app and Alipay's servers). Nothing is ever paid: payV2 answers at once that the
 * user cancelled (resultStatus "6001").
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order string; the answer holds "resultStatus" ("6001" cancelled), "result"
     * (empty) and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
