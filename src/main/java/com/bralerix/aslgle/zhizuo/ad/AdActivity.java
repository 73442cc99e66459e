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
 * Banner, video and dialog ads, skipped when ads are off, the id is empty or the count per launch is used up.
 */
public abstract class AdActivity extends BaseActivity {

    public void showBannerAd(FrameLayout container) {
        if (!AdConfig.adDisable && !TextUtils.isEmpty(AdConfig.getBannerCodeId())) {
            loadExpressAd(AdConfig.getBannerCodeId(), ad -> {
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            });
        }
    }

    public void showVideoAd() {
        showVideoAd(this, () -> {
        });
    }

    public void loadDialogAd() {
        if (!AdConfig.adDisable && !TextUtils.isEmpty(AdConfig.getDialogCodeId())
                && AdConfig.showDialogAdCount < AdConfig.dialogAdAmount) {
            AdConfig.showDialogAdCount++;
            loadExpressAd(AdConfig.getDialogCodeId(), ad -> ad.showInteractionExpressAd(this));
        }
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

    private void loadExpressAd(String codeId, OnExpressAd onLoad) {
        TTAdManagerHolder.get().createAdNative(this).loadNativeExpressAd(slot(codeId), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ads.get(0).render();
                onLoad.onLoad(ads.get(0));
            }
        });
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }
}
