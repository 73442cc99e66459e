package com.bralerix.aslgle.zhizuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Looper;

import com.bralerix.aslgle.zhizuo.ad.AdConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

class TestSupport {

    /** Runs the main looper (50 ms of its clock a round) until the condition holds, for 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Gives the device a storage volume; AdConfig is static and outlives a test: ads on, fresh counts. */
    static void reset(String id) {
        ShadowEnvironment.addExternalDir("sdcard");
        AdConfig.adDisable = false;
        AdConfig.setAdAppId(id);
        AdConfig.setSplashCodeId(id);
        AdConfig.setVideoCodeId(id);
        AdConfig.setDialogCodeId(id);
        AdConfig.setBannerCodeId(id);
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        AdConfig.rewardAmount = 3;
        AdConfig.dialogAdAmount = 3;
    }

    static void grantStorageManager() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }
}
