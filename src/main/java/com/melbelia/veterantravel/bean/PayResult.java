package com.melbelia.veterantravel.bean;

import java.util.Map;

/**
 * The outcome of an Alipay payment, read from the result map the pay task returns. Its
 * "resultStatus" is "9000" for a paid order and "8000" while the payment is being confirmed.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
