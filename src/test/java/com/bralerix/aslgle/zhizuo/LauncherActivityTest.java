package com.bralerix.aslgle.zhizuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bralerix.aslgle.zhizuo.activity.LauncherActivity;
import com.bralerix.aslgle.zhizuo.ad.AdConfig;
import com.bralerix.aslgle.zhizuo.fragment.HomeFrament;
import com.bralerix.aslgle.zhizuo.fragment.SettingFragment;
import com.bralerix.aslgle.zhizuo.fragment.Tab2Frament;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J1 (splash and config) and J2 (the main tabs). */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private HttpServer server;

    @Before
    public void setUp() {
        TestSupport.reset(null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private LauncherActivity launch(HttpServer server) {
        this.server = server;
        System.setProperty("rxhttp.domain", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void adsOnShowsTheSplashUntilItsTimeIsOver() throws Exception {
        LauncherActivity activity = launch(ConfigServer.start(0, new File("stubs/configserver/config.json")));
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        TestSupport.waitFor(() -> splash.getChildCount() == 1);
        assertFalse(AdConfig.adDisable);
        assertEquals("946001", AdConfig.getVideoCodeId());
        assertEquals(2, AdConfig.rewardAmount);
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAdGoesStraightToMain() throws Exception {
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), "{\"com.bralerix.aslgle.zhizuo\":{\"code\":200,\"closeAd\":1,\"obj\":{\"huawei\":\"887\"}}}".getBytes());
        LauncherActivity activity = launch(ConfigServer.start(0, config));
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(AdConfig.adDisable);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void serverFailingIsAskedThreeTimes() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        ShadowActivity activity = shadowOf(launch(failing));
        TestSupport.waitFor(() -> activity.peekNextStartedActivity() != null);
        assertEquals(3, requests.get());
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void broughtToFrontFinishesAtOnce() throws Exception {
        server = HttpServer.create();
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(LauncherActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void mainTabsSwitch() throws Exception {
        server = HttpServer.create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] tabs = {"首页", "表情包", "我的"};
        int[] ids = {R.id.tab_home, R.id.tab_emoji, R.id.tab_mine};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, SettingFragment.class};
        for (int i = 2; i >= 0; i--) {
            main.findViewById(ids[i]).performClick();
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                assertEquals(page.getClass() == pages[i], page.isVisible());
            }
            assertEquals(tabs[i], ((android.widget.TextView) main.findViewById(ids[i])).getText().toString());
        }
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }
}
