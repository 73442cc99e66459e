package com.bralerix.aslgle.zhizuo.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bralerix.aslgle.zhizuo.base.BaseActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * Banner, video and dialog ads. Each is skipped when ads are off, its id is empty or its count per
 * launch is used up.
 */
public abstract class AdActivity extends BaseActivity {

    public void showBannerAd(FrameLayout container) {
        if (AdConfig.adDisable || TextUtils.isEmpty(AdConfig.getBannerCodeId())) {
            return;
        }
        loadExpressAd(this, AdConfig.getBannerCodeId(), false, ad -> {
            container.removeAllViews();
            container.addView(ad.getExpressAdView());
        });
    }

    public void showVideoAd() {
        showVideoAd(this, () -> {
        });
    }

    public void loadDialogAd() {
        if (AdConfig.adDisable || TextUtils.isEmpty(AdConfig.getDialogCodeId())
                || AdConfig.showDialogAdCount >= AdConfig.dialogAdAmount) {
            return;
        }
        AdConfig.showDialogAdCount++;
        loadExpressAd(this, AdConfig.getDialogCodeId(), true, ad -> ad.showInteractionExpressAd(this));
    }

    /**
     * onClose runs when the video closes or fails, or at once when it is skipped.
     */
    static void showVideoAd(Activity activity, Runnable onClose) {
        if (AdConfig.adDisable || TextUtils.isEmpty(AdConfig.getVideoCodeId())
                || AdConfig.showVideoCount >= AdConfig.rewardAmount) {
            onClose.run();
            return;
        }
        AdConfig.showVideoCount++;
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(slot(AdConfig.getVideoCodeId()), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onClose.run();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        onClose.run();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    private interface OnExpressAd {
        void onLoad(TTNativeExpressAd ad);
    }

    private static void loadExpressAd(Activity activity, String codeId, boolean dialog, OnExpressAd onLoad) {
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    ads.get(0).render();
                    onLoad.onLoad(ads.get(0));
                }
            }
        };
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity);
        if (dialog) {
            adNative.loadInteractionExpressAd(slot(codeId), listener);
        } else {
            adNative.loadBannerExpressAd(slot(codeId), listener);
        }
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }
}
