/* Stand-in for the ad SDK (not served): plain local ads, no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, String appId, InitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.fail(4000, "app id is empty");
            return;
        }
        initSuccess = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
