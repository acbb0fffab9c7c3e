/*
 * Sets up the application process. A static block loads native code when the class loads. onCreate
 * stores the singleton, initializes the provider registries and only then calls super.onCreate. In
 * the main process only, it then starts tasks, schedules ads, configures the splash, registers the
 * ad listener and handles first launch. The overridden onConfigLoaded and onConfigSkipped both
 * report "splash_ad"/"application". Only the loaded path also reads the preload config,
 * reschedules ads and starts the background and startup tasks. The state they share is the static
 * instance, the lazily opened BoxDatabase, and adConfig, which scheduleAds writes and the listener
 * callbacks read.
 */
package com.quameza.app;

import core.GuideAdController;
import core.MainProcessUtil;
import core.BackgroundTask;
import core.NativeLoader;
import core.CleanTask;
import core.ServiceProvider;
import core.ErrorInfo;
import core.PreloadConfig;
import core.StartupTask;
import core.AdInfo;
import core.PreloadTask;
import core.ServerConfig;
import core.AdCache;
import core.TimeUtil;
import core.AdEventListener;
import core.AdLoader;
import core.ConfigProvider;
import core.GuideStats;
import core.BoxDatabase;
import core.AdScheduler;
import core.RemoteConfig;
import core.ModuleProvider;
import core.SplashConfig;
import core.SyncTask;
import core.AdReporter;
import core.ProviderRegistry;
import core.Analytics;
import core.BaseApplication;
import core.TaskProvider;
import core.AdPolicy;
import core.PageProvider;
import core.AppRegistry;
import core.InitTasks;
import core.PackageTask;
import core.AdEvent;
import core.PrefsUtil;
import core.PullInstallTask;
import core.AdConfig;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;

import com.quameza.app.main.lock.SecretGuardActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HApplication extends BaseApplication {
    /**
     * Assigned by scheduleAds. The listener callbacks dereference it, so scheduleAds must run
     * before any scene event arrives.
     */
    public AdConfig adConfig;
    /**
     * Set as the first step of onCreate, so getApp, getInstance and getBoxDatabase see null before
     * then.
     */
    public static HApplication instance;
    /**
     * Volatile so the double-checked locking in getBoxDatabase publishes the opened database to
     * other threads.
     */
    public static volatile BoxDatabase boxDatabase;


    static {
        NativeLoader.load();
    }

    public static HApplication getApp() {
        return instance;
    }

    public static HApplication getInstance() {
        return instance;
    }
    /**
     * Double-checked lazy open. The outer check skips the lock once the database exists. The inner
     * check stops two threads that both saw null from opening it twice. It opens "box.db" with
     * instance as context, so it depends on onCreate having run.
     */
    public static BoxDatabase getBoxDatabase() {
        if (boxDatabase == null) {
            synchronized (HApplication.class) {
                if (boxDatabase == null) {
                    boxDatabase = BoxDatabase.open(instance, "box.db");
                    boxDatabase.setDebugMode(true);
                }
            }
        }
        return boxDatabase;
    }

    @NonNull
    @Override
    public ServerConfig createServerConfig() {
        return new ServerConfig(
                true,
                "api.server.example",
                "YOUR_APP_SECRET",
                "XIAOMI",
                "campaign_1",
                "clean_l4",
                false
        );
    }

    @Override
    public void onConfigLoaded(boolean isAudited) {
        // With no remote JSON, the method returns early: preload config, ad rescheduling, the
        // background task and StartupTask are all skipped for this callback.
        JSONObject configData = ConfigProvider.getInstance().get(RemoteConfig.class).getConfigJson();
        if (configData == null) {
            return;
        }

        PreloadConfig preloadConfig = ModuleProvider.getInstance().get(PreloadConfig.class);
        // init runs before loadFromJson, so the JSON is applied on top of a freshly initialized
        // PreloadConfig.
        preloadConfig.init();
        preloadConfig.loadFromJson(configData);

        ServiceProvider.getInstance().get(AdReporter.class).report("splash_ad", "application");

        // scheduleAds re-reads AdConfig, so adConfig now reflects the loaded remote config even
        // though onCreate may already have scheduled once.
        scheduleAds();
        startBackgroundTask();

        ModuleProvider.getInstance().get(StartupTask.class).start();
    }

    @Override
    public void onConfigSkipped() {
        // Makes the same report as the loaded path but nothing else, so a skipped config still
        // records the "splash_ad" application event.
        ServiceProvider.getInstance().get(AdReporter.class).report("splash_ad", "application");
    }

    public final void startBackgroundTask() {
        ModuleProvider.getInstance().get(BackgroundTask.class).start();
    }

    public final void scheduleAds() {
        adConfig = ModuleProvider.getInstance().get(AdConfig.class);
        // Uses the default schedule from the AdConfig just fetched; the delay and flag are passed
        // through unchanged.
        AdScheduler.schedule(this, 5000L, adConfig.getDefaultSchedule(), true);
    }

    public final void registerAdListener() {
        AdLoader adLoader = TaskProvider.getInstance().get(AdLoader.class);
        // The ids are passed through as given, in this order.
        adLoader.setAdIds(new int[]{1022, 1001, 1043, 1035, 1008, 1012, 1062, 1080});
        adLoader.setListener(new AdEventListener() {
            @Override
            public boolean filter(String scene, String key, int code, ErrorInfo errorInfo) {
                // Adds no filtering of its own and defers every decision to the base listener.
                return super.filter(scene, key, code, errorInfo);
            }

            @Override
            public void onSceneStart(AdEvent event) {
                // "pull_install" scenes are bracketed: onStart here pairs with onFinish in
                // onSceneEnd.
                if ("pull_install".equals(event.scene)) {
                    ModuleProvider.getInstance().get(PullInstallTask.class).onStart();
                }
                // A scene start always refreshes with the default schedule, while a scene end
                // refreshes with that scene's own schedule.
                AdScheduler.refresh(HApplication.getApp(), adConfig.getDefaultSchedule());
            }

            @Override
            public void onSceneEnd(AdEvent event) {
                if ("pull_install".equals(event.scene)) {
                    ModuleProvider.getInstance().get(PullInstallTask.class).onFinish();
                }
                AdScheduler.refresh(HApplication.getApp(), adConfig.getSchedule(event.scene));

                // AdPolicy decides per scene whether a "splash_ad"/"scene" report follows the
                // scene ending.
                if (AdPolicy.shouldReloadSplash(event.scene)) {
                    ServiceProvider.getInstance().get(AdReporter.class).report("splash_ad", "scene");
                }
            }

            // Supplies no per-scene data: this and the three getters below return null for every
            // scene.
            @Override
            public AdInfo getAdInfo(String scene) {
                return null;
            }

            @Override
            public AdCache getAdCache(String scene) {
                return null;
            }

            @Override
            public Long getStartTime() {
                return null;
            }

            @Override
            public Long getEndTime() {
                return null;
            }

            @Override
            public void onRelease() {}

            @Override
            public void onUserAction() {
                // Any user action marks the remote config as activated.
                ConfigProvider.getInstance().get(RemoteConfig.class).setActivated(true);
            }
        });
    }

    @Override
    public void onCreate() {
        // Assigned before anything else so that code run during the initialization below can reach
        // the application through getApp.
        instance = this;
        // ModuleProvider and PageProvider are initialized and then registered. TaskProvider and
        // AppRegistry are only initialized. All of this happens before super.onCreate.
        ModuleProvider.init(this);
        ProviderRegistry.register(ModuleProvider.getInstance());
        PageProvider.init(this);
        ProviderRegistry.register(PageProvider.getInstance());
        TaskProvider.init(this);
        AppRegistry.init(this);
        super.onCreate();

        // Other processes skip this whole block and only run InitTasks and Analytics below.
        if (MainProcessUtil.isMainProcess(this)) {
            startBackgroundTask();
            // Sets adConfig, which the listener registered a few lines down needs when scene
            // events arrive.
            scheduleAds();
            SplashConfig splashConfig = ConfigProvider.getInstance().get(SplashConfig.class);
            splashConfig.setDelay(5000L);
            List<Class> list = new ArrayList<>();
            // SecretGuardActivity is the only activity placed in the splash exclusion list.
            list.add(SecretGuardActivity.class);
            splashConfig.setExcludedActivities(list);
            //初始化任务
            ModuleProvider.getInstance().get(SyncTask.class).start();
            ModuleProvider.getInstance().get(PackageTask.class).start();
            ModuleProvider.getInstance().get(CleanTask.class).start();
            ModuleProvider.getInstance().get(PreloadTask.class).start();
            registerAdListener();

            // The flag is written before the package scan, so if the scan throws, the scan is not
            // retried on the next launch.
            if (!PrefsUtil.getBoolean("first_open", false)) {
                PrefsUtil.putBoolean("first_open", true);
                PrefsUtil.putLong("first_time", TimeUtil.getTimeMillis(0, 0, 0));
                try {
                    // Any exception from scanning is swallowed so first-launch setup never aborts
                    // onCreate.
                    ModuleProvider.getInstance().get(PackageTask.class).scanPackages(getPackageManager());
                } catch (Exception ignore) {
                }
            }

            //guide page
            PageProvider.getInstance().get(GuideAdController.class).setCallback(
                    success -> {
                        // The flag is stored only on success; SplashActivity.showGuidePage reads
                        // "has_show_guide_page" to decide whether to show the guide ad again.
                        if (success) {
                            GuideStats.reportSuccess();
                            PrefsUtil.putBoolean("has_show_guide_page", true);
                        }
                    }
            );
        }

        // Runs in every process, main or not.
        InitTasks.run();

        Analytics.init("");
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Swallows the exception Android throws when the receiver was never registered, so a
        // double or stray unregister does not crash the caller.
        try {
            super.unregisterReceiver(receiver);
        } catch (Exception ignore) {
        }
    }

}
