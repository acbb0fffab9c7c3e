/*
 * Robolectric tests for HApplication's startup in the main process: which providers register,
 * which tasks log a start, which ad ids the loader gets, and what first-open preferences are
 * written. Other tests drive the remote config fetch against a local server, follow pull_install
 * scene events to guide listeners, and check the splash that opens when the user comes back to an
 * activity after a delay. Robolectric runs the application's onCreate before each test, so the
 * tests read the state that start left; tests that call app.onCreate again check what a second
 * start changes on top of it.
 */
package com.quameza.app;

import static com.quameza.app.TestSupport.await;
import static com.quameza.app.TestSupport.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import core.AdEvent;
import core.AdLoader;
import core.ConfigProvider;
import core.GuideAdController;
import core.ModuleProvider;
import core.PageProvider;
import core.PrefsUtil;
import core.ProviderRegistry;
import core.PullInstallTask;
import core.RemoteConfig;
import core.SplashConfig;
import core.TaskProvider;
import core.TimeUtil;

import common.GuideListener;

import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.lock.SecretGuardActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HApplicationTest {
    /**
     * Robolectric creates a fresh application per test, so this instance has already run onCreate
     * when each test body begins.
     */
    private final HApplication app = (HApplication) RuntimeEnvironment.getApplication();

    @Test
    public void mainProcessStartRunsTheTasksAndTheFirstOpen() {
        assertTrue(ProviderRegistry.PROVIDERS.contains(ModuleProvider.getInstance()));
        assertTrue(ProviderRegistry.PROVIDERS.contains(PageProvider.getInstance()));
        for (String task : new String[]{"BackgroundTask", "SyncTask", "CleanTask", "PreloadTask"}) {
            assertTrue(task, logs(task).contains("start"));
        }
        // The whole log line is matched, so the default schedule must carry the 5000 delay.
        assertTrue(logs("AdScheduler").contains("schedule default in 5000"));
        // assertArrayEquals compares element by element, so the loader must hold these ids in
        // exactly this order.
        assertArrayEquals(new int[]{1022, 1001, 1043, 1035, 1008, 1012, 1062, 1080},
                TaskProvider.getInstance().get(AdLoader.class).adIds);
        // These are the first-open writes; firstOpenIsWrittenOnlyOnce relies on first_time not
        // being rewritten by a later start.
        assertTrue(PrefsUtil.getBoolean("first_open", false));
        assertEquals(TimeUtil.getTimeMillis(0, 0, 0), PrefsUtil.getLong("first_time", 0));
        assertTrue(PrefsUtil.getStringSet("chosen_packages").contains(app.getPackageName()));

        // The guide accepts a null argument and must still set has_show_guide_page, the same flag
        // SplashActivityTest checks after the guide page opens.
        PageProvider.getInstance().get(GuideAdController.class).show(null);
        assertTrue(PrefsUtil.getBoolean("has_show_guide_page", false));
    }

    @Test
    public void firstOpenIsWrittenOnlyOnce() {
        // first_time is seeded with 42 before a second onCreate, so a preserved 42 proves the
        // write is skipped when a value already exists.
        PrefsUtil.putLong("first_time", 42L);
        app.onCreate();
        assertEquals(42L, PrefsUtil.getLong("first_time", 0));
    }

    @Test
    public void remoteConfigAnswerIsLoadedAndActivationIsSent() throws Exception {
        // Every request gets the same JSON body; server.uris is read below in request order, index
        // 0 for the startup fetch and index 1 for the refetch.
        try (TestSupport.LocalServer server = new TestSupport.LocalServer(
                (exchange, body) -> "{\"audit\":true,\"features\":[3]}".getBytes())) {
            app.onCreate();
            RemoteConfig remoteConfig = ConfigProvider.getInstance().get(RemoteConfig.class);
            // The fetch completes off the test thread, so the test waits until both the startup
            // task has logged and the config JSON is set before reading logs.
            await(() -> logs("StartupTask").contains("start") && remoteConfig.getConfigJson() != null);
            assertTrue(logs("PreloadConfig").contains("loadFromJson {\"audit\":true,\"features\":[3]}"));
            assertTrue(logs("AdReporter").contains("report splash_ad application"));
            // The startup request must report activated=0 along with the build's channel, campaign
            // and product values.
            assertTrue(server.uris.get(0).startsWith("/config?channel=XIAOMI&campaign=campaign_1&product=clean_l4&activated=0"));

            // A user action through the loader's listener flips activation, so the explicit
            // refetch after it must send activated=1.
            TaskProvider.getInstance().get(AdLoader.class).listener.onUserAction();
            remoteConfig.fetch();
            assertTrue(server.uris.get(1).endsWith("activated=1"));
        }
    }

    @Test
    public void noRemoteConfigAnswerSkipsTheConfig() {
        // No local server runs here, so the fetch gets no answer; the splash report must still go
        // out while the config stays null and PreloadConfig logs nothing.
        await(() -> logs("AdReporter").contains("report splash_ad application"));
        assertNull(ConfigProvider.getInstance().get(RemoteConfig.class).getConfigJson());
        assertTrue(logs("PreloadConfig").isEmpty());
    }

    @Test
    public void pullInstallSceneEventsReachTheGuideListeners() {
        List<String> heard = new ArrayList<>();
        ModuleProvider.getInstance().get(PullInstallTask.class).addListener(new GuideListener() {
            @Override
            public void onNewUserValueChange(boolean val) {
                heard.add("newUser " + val);
            }

            @Override
            public void onStartAnim() {
                heard.add("startAnim");
            }
        });
        AdLoader adLoader = TaskProvider.getInstance().get(AdLoader.class);
        adLoader.listener.onSceneStart(new AdEvent("pull_install"));
        adLoader.listener.onSceneEnd(new AdEvent("pull_install"));
        adLoader.listener.onSceneStart(new AdEvent("pull_clean"));
        // A pull_install start yields startAnim, its end yields newUser true, and a pull_clean
        // start yields nothing, giving this exact order.
        assertEquals(List.of("startAnim", "newUser true"), heard);
    }

    @Test
    public void returnAfterTheDelayOpensTheSplashThatOnlyClosesItself() {
        // Six seconds away is past the return delay; four seconds in returnSplashRules starts
        // nothing, so the threshold lies between the two.
        Intent splash = returnTo(BoostActivity.class, Duration.ofSeconds(6));
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // shouldFinish marks this intent as a return splash, so when the splash ends it finishes
        // itself and starts no further screen.
        assertTrue(ConfigProvider.getInstance().get(SplashConfig.class).shouldFinish(splash));

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).create().get();
        activity.onSplashEnd();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returnSplashRules() {
        // Each case must suppress the splash: delay not reached, an excluded activity, and splash
        // ads switched off.
        assertNull("delay not reached", returnTo(BoostActivity.class, Duration.ofSeconds(4)));
        assertNull("excluded", returnTo(SecretGuardActivity.class, Duration.ofSeconds(6)));
        // Ads are switched off last because the setting stays off for the rest of this test and
        // would hide the cause of the other two nulls.
        ConfigProvider.getInstance().get(SplashConfig.class).setAdEnabled(false);
        assertNull("ad off", returnTo(BoostActivity.class, Duration.ofSeconds(6)));
    }

    @Test
    public void boxDatabaseOpensOnce() {
        // Clearing the static field forces a fresh open; both calls must then return one instance
        // and box.db must exist on disk.
        HApplication.boxDatabase = null;
        assertSame(HApplication.getBoxDatabase(), HApplication.getBoxDatabase());
        assertTrue(app.getDatabasePath("box.db").exists());
    }

    /**
     * Starts cls fully, sends it to the background, advances the clock by away, brings it back and
     * returns the intent the application then started, or null if none.
     */
    private Intent returnTo(Class<? extends android.app.Activity> cls, Duration away) {
        ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(cls).setup();
        controller.pause().stop();
        // idleFor advances Robolectric's main-looper clock and runs tasks due within it, so no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(away);
        controller.start();
        return shadowOf(app).getNextStartedActivity();
    }
}
