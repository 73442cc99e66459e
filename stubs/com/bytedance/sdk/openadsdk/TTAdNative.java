/* Stand-in for the ad SDK (not served): plain local ads, no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A load with an empty code id fails; any other answers at once with a plain ad.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /**
     * Answers before returning and never calls onTimeout, so timeout is unused; the SDK loads over
     * the network and calls back later.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onError(40006, "code id is empty");
        } else {
            listener.onSplashAdLoad(new TTSplashAd(plainView(context, 0xFF3F51B5)));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onError(40006, "code id is empty");
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(plainView(context, 0xFFFF9800))));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onError(40006, "code id is empty");
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        }
    }

    static TextView plainView(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setBackgroundColor(color);
        return view;
    }
}
