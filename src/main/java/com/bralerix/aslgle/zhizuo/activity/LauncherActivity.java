/*
 * Runs the launch screen. It posts a config query, copies the response into static AdConfig
 * fields, and then decides whether to show a splash ad before opening MainActivity. Control runs
 * queryAdConfig → showMain → Umeng and ad SDK init → loadSplashAd → goToMainActivity, and the ad
 * callbacks, SDK init failure and the ads-off case also lead to goToMainActivity. Network failures
 * are retried through loadCount; once the retries are spent, showMain runs with whatever AdConfig
 * already holds. adDisable, written here, is read again later by MainBackupActivity.
 */
package com.bralerix.aslgle.zhizuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bralerix.aslgle.zhizuo.MainActivity;
import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.ad.AdConfig;
import com.bralerix.aslgle.zhizuo.ad.TTAdManagerHolder;
import com.bralerix.aslgle.zhizuo.base.BaseActivity;
import com.bralerix.aslgle.zhizuo.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    //开屏广告加载超时时间(毫秒)
    private static final int AD_TIME_OUT = 3000;
    /**
     * Filled by LauncherActivity_ViewBinding; it hosts the splash ad view and is emptied in
     * onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Created on each loadSplashAd call from the shared TTAdManagerHolder manager and used only to
     * request the splash ad.
     */
    private TTAdNative mTTAdNative;
    /**
     * Number of config requests made so far, shared by queryAdConfig and initAdConfig and never
     * reset. Starting at 1, onError retries at 1 and 2 and gives up at 3, so there are at most
     * three requests before showMain runs.
     */
    private int loadCount = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is added, so the no-title and full-screen
        // settings are applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // A launch that only brings an existing task to the front ends here, so the running task
        // is shown as it was and the counters and config below are left untouched.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {// 判断是否是从后台回到前台
            finish();
            return;
        }
        // The per-session ad counters in AdConfig are reset before new config arrives.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        // The config request is the only route into showMain, and so to MainActivity.
        queryAdConfig();
    }

    /**
     * Called only from showMain when ads are on, right before the ad SDK is initialised; page
     * views are then collected automatically.
     */
    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Every finish, including the one in goToMainActivity, drops the exit animation so the
     * hand-off to the next screen plays no transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // An empty or null splash code id turns ads off even if the config enabled them, which
        // covers a run where every config request failed and no id was stored.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // The Handler is created on the thread running showMain, which is the main thread because
        // config results come through RxLife.toMain; the one-second delay keeps this screen up at
        // least that long.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                //初始化SDK
                Log.i("广告TAG", "开始初始化");
                // If the SDK is already initialised in this process, the init step is skipped and
                // the ad is requested at once.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    // 拉取广告
                    loadSplashAd();
                } else {
                    // On failure adDisable is set to true, so code that reads AdConfig later also
                    // treats ads as off.
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            // 拉取广告
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 1000);
    }

    private void queryAdConfig() {
        // The key is the package name; results arrive on the main thread, and RxLife ties the
        // subscription to this activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.bralerix.aslgle.zhizuo")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel msg) {
                        // Only a 200 response with a non-null map updates the ad ids and amounts;
                        // any other response sets only adDisable, from closeAd == 1.
                        if (msg.getCode() == 200) {
                            if (null != msg.getObj()) {
                                // The five ad ids come from map entries whose keys differ from the
                                // setter names; a missing key passes null to the setter.
                                AdConfig.setAdAppId(msg.getObj().get("appName"));
                                AdConfig.setSplashCodeId(msg.getObj().get("huawei"));
                                AdConfig.setVideoCodeId(msg.getObj().get("vivo"));
                                AdConfig.setDialogCodeId(msg.getObj().get("xiaomi"));
                                AdConfig.setBannerCodeId(msg.getObj().get("oppo"));
                                String channel = getString(R.string.channel);
                                // closeAd == -1 lets the channel's own entry decide for every
                                // channel. Example: with channel string "abc" and obj["abc"] equal
                                // to "1.1" (case ignored), adDisable becomes true; any other or
                                // missing value gives false.
                                if (msg.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(msg.getObj().get(getString(R.string.channel)));
                                } else {
                                    // For the two channel names tested here, closeAd == 1 alone
                                    // decides. For other channels closeAd is ignored and the
                                    // channel entry decides, so closeAd 1 with another channel and
                                    // no "1.1" entry still leaves ads on.
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = msg.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(msg.getObj().get(getString(R.string.channel)));
                                    }
                                }

                                // The next two entries are optional integer overrides. A blank or
                                // missing entry keeps the current AdConfig value, and a
                                // non-numeric one is logged and ignored; for example "5" sets
                                // rewardAmount to 5, while "5a" leaves it unchanged.
                                String meizu = msg.getObj().get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = msg.getObj().get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = msg.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = msg.getCloseAd() == 1;
                        }
                        // showMain runs after any response, whatever its code, so a server-side
                        // error still leads on to MainActivity.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A retry starts a new request with a new observer; once the limit is hit,
                        // the app continues with the AdConfig values already present.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as queryAdConfig, but keyed by AdConfig.getAdAppId(). When obj["status"] is "0",
     * the channel entry alone decides adDisable, skipping the closeAd rules. It shares loadCount,
     * so retries across both methods count together.
     */
    private void initAdConfig() {
        // The key comes from AdConfig.getAdAppId(), which queryAdConfig fills from the "appName"
        // entry, so this depends on that value having been stored; unlike queryAdConfig, it
        // changes no ad code id.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel msg) {
                        if (msg.getCode() == 200) {
                            if (null != msg.getObj()) {
                                if ("0".equals(msg.getObj().get("status"))) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(msg.getObj().get(getString(R.string.channel)));
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (msg.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(msg.getObj().get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = msg.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisable = "1.1".equalsIgnoreCase(msg.getObj().get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                // The same optional integer overrides as in queryAdConfig, applied
                                // whatever the status entry says.
                                String meizu = msg.getObj().get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = msg.getObj().get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = msg.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = msg.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries call initAdConfig again, never queryAdConfig.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Any load error goes straight on to MainActivity; the message is only logged.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is shown only when there is a view and a bound container and the
                // activity is not already finishing. Otherwise the app moves on at once, though
                // the listeners below are still attached.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With adDisable set, the ad stays visible, but the container and the ad view
                    // ignore taps.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping the ad and its countdown running out are the two ways a shown ad
                    // ends, and both open MainActivity.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // Download callbacks are registered only for ads whose interaction type is a
                // download; hasShow flips to true on the first progress report.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {

                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }


    /**
     * Starts MainActivity with mContext from BaseActivity, then finishes through the override
     * above so no transition animation plays.
     */
    final void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches any splash ad view from the container before the rest of teardown in
        // super.onDestroy.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
