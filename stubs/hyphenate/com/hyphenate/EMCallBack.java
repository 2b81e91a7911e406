package com.hyphenate;

/**
 * Stand-in for the Easemob chat SDK's callback of an asynchronous call (the SDK needs Android-only
 * native libraries and its server).
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
