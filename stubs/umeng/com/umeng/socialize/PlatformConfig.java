package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's platform keys (the SDK is not served here): keeps the keys the app
 * sets, per platform.
 */
public class PlatformConfig {
    private static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", new String[]{appId, appKey});
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }
}
