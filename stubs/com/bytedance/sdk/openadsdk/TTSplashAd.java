/* Stand-in for the ad SDK (not served): plain local ads, no network. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * The splash view ends with onAdTimeOver after a 3 s countdown, or with onAdSkip when tapped.
 */
public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> end(true));
        view.postDelayed(() -> end(false), 3000);
    }

    private void end(boolean skip) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        if (skip) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        // onAdShow fires here as the listener is set, shown or not; the SDK reports it once the ad
        // is displayed.
        listener.onAdShow(view, getInteractionType());
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
