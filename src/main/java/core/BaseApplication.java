/*
 * Passes the subclass's ServerConfig to the shared RemoteConfig at start. When the config is
 * enabled, it fetches the remote config on a background thread and posts the result to
 * onConfigLoaded or onConfigSkipped on the main thread. A second lifecycle callback records when
 * the last started activity stops. When an activity later becomes the only started one, it
 * measures the time away and may open the launcher activity as a return splash. backgroundSince is
 * 0 while the app is in the foreground and before its first trip to the background.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Asks the config server for the remote config in the background, and opens the launcher as a
 * splash when the app comes back to the foreground after SplashConfig's delay.
 */
public abstract class BaseApplication extends Application {
    private long backgroundSince;

    public abstract ServerConfig createServerConfig();

    public abstract void onConfigLoaded(boolean isAudited);

    public abstract void onConfigSkipped();

    @Override
    public void onCreate() {
        super.onCreate();
        ServerConfig serverConfig = createServerConfig();
        RemoteConfig remoteConfig = ConfigProvider.getInstance().get(RemoteConfig.class);
        remoteConfig.setServerConfig(serverConfig);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // A disabled config and a failed fetch both give null, so both end in onConfigSkipped.
            JSONObject config = serverConfig.enabled ? remoteConfig.fetch() : null;
            main.post(() -> {
                if (config != null) {
                    // A missing audit key reads as false.
                    onConfigLoaded(config.optBoolean("audit"));
                } else {
                    onConfigSkipped();
                }
            });
        }, "remote-config").start();
        // Registered after AppRegistry's callbacks (subclasses call AppRegistry.init first), so its
        // started list is already up to date here.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A size of 1 means this is the first start after every activity stopped. The
                // backgroundSince > 0 test rules out the cold launch, when no stop has been seen
                // yet.
                if (AppRegistry.STARTED.size() == 1 && backgroundSince > 0) {
                    long away = SystemClock.elapsedRealtime() - backgroundSince;
                    // Reset before the splash, so that later starts in the same foreground stay
                    // quiet.
                    backgroundSince = 0;
                    showReturnSplash(activity, away);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (AppRegistry.STARTED.isEmpty()) {
                    backgroundSince = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void showReturnSplash(Activity activity, long awayMillis) {
        SplashConfig splashConfig = ConfigProvider.getInstance().get(SplashConfig.class);
        Intent launcher = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Example: with a delay of 30000 ms, a return after 10000 ms shows nothing. A return after
        // 45000 ms opens the launcher unless the activity is excluded, ads are off or there is no
        // launch intent.
        if (awayMillis < splashConfig.getDelay() || splashConfig.isExcluded(activity.getClass())
                || !splashConfig.isAdEnabled() || launcher == null) {
            return;
        }
        // The extra lets SplashConfig.shouldFinish tell this splash apart from a normal launch.
        activity.startActivity(new Intent().setComponent(launcher.getComponent())
                .putExtra(SplashConfig.EXTRA_RETURN_SPLASH, true));
    }
}
