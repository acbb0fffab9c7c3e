/*
 * Tracks the app's activities through application lifecycle callbacks. Created activities stay in
 * LIVE until they are destroyed, and started ones stay in STARTED until they are stopped. init
 * clears both lists and registers the callbacks, so its context must be the Application itself.
 * isRunning scans LIVE. Both lists are copy-on-write, so other threads can iterate them while
 * callbacks change them.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's live and started activities. */
public class AppRegistry {
    /**
     * Activities between onCreate and onDestroy, in the order they were created.
     */
    public static final List<Activity> LIVE = new CopyOnWriteArrayList<>();
    /**
     * Activities between onStart and onStop. BaseApplication reads its size to tell when the app
     * is in the foreground and when it is in the background.
     */
    public static final List<Activity> STARTED = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        LIVE.clear();
        STARTED.clear();
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LIVE.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                STARTED.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                STARTED.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LIVE.remove(activity);
            }
        });
    }

    public static boolean isRunning(Class<? extends Activity> cls) {
        for (Activity activity : LIVE) {
            // isInstance also matches subclasses of cls.
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }
}
