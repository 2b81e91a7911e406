package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment call (a billing service: its SDK is not served on Maven Central and
 * needs the Alipay app and Alipay's servers). Nothing is ever paid: payV2 answers at once that the
 * user cancelled (resultStatus "6001"). Only a test may make it answer paid ("9000"), through
 * {@link #paidForTests}.
 */
public class PayTask {
    /**
     * For tests only, set by nothing in the app: true makes payV2 answer paid ("9000") instead of
     * cancelled ("6001").
     */
    public static volatile boolean paidForTests;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order string; the answer holds "resultStatus" ("6001" cancelled, "9000"
     * paid), "result" (empty) and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
