/*
 * Robolectric tests for the launcher: it fetches an ad config over HTTP from a local server, then
 * shows a splash ad or moves on to MainActivity; a last test checks MainActivity's tab switching.
 */
package com.bralerix.aslgle.zhizuo;

import static com.bralerix.aslgle.zhizuo.TestSupport.*;
import static org.junit.Assert.*;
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

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Splash and config, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Kept so tearDown can stop whichever server the test started.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        reset(null);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private LauncherActivity launch(HttpServer server) {
        this.server = server;
        // Points the HTTP client's base address at the local server's port; it must be set before
        // the activity starts its request.
        System.setProperty("rxhttp.domain", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return start(LauncherActivity.class, null);
    }

    @Test
    public void adsOnShowsTheSplashUntilItsTimeIsOver() throws Exception {
        LauncherActivity activity = launch(ConfigServer.start(0, new File("stubs/configserver/config.json")));
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        // The splash container fills after the config arrives, so the test waits for its single
        // child.
        waitFor(() -> splash.getChildCount() == 1);
        assertFalse(AdConfig.adDisable);
        assertEquals("946001", AdConfig.getVideoCodeId());
        assertEquals(2, AdConfig.rewardAmount);
        // While the splash runs no next screen has started; after three seconds of main-looper
        // time MainActivity follows.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), screen(next(activity)));
    }

    @Test
    public void closeAdGoesStraightToMain() throws Exception {
        File config = File.createTempFile("config", ".json");
        // Config body keyed by the package name, with code, closeAd and obj as AdConfigModel holds
        // them; closeAd 1 turns ads off.
        Files.write(config.toPath(), "{\"com.bralerix.aslgle.zhizuo\":{\"code\":200,\"closeAd\":1,\"obj\":{\"huawei\":\"8\"}}}".getBytes());
        LauncherActivity activity = launch(ConfigServer.start(0, config));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(AdConfig.adDisable);
        // No splash view is added when ads are off.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void failingServerIsAskedThreeTimes() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Answers 503 with no body (length -1) to every request.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        LauncherActivity activity = launch(failing);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The launcher makes three requests in all before moving on.
        assertEquals(3, requests.get());
    }

    @Test
    public void broughtToFrontFinishesAtOnce() {
        assertTrue(start(LauncherActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).isFinishing());
    }

    @Test
    public void mainTabsSwitch() {
        MainActivity main = start(MainActivity.class, null);
        int[] tabs = {R.id.tab_home, R.id.tab_emoji, R.id.tab_mine};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, SettingFragment.class};
        // Clicks tabs from last to first; after each click only the matching fragment is visible.
        for (int i = 2; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                assertEquals(page.getClass() == pages[i], page.isVisible());
            }
        }
        // Switching adds each page once, never a second copy.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }
}
