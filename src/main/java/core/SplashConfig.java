/*
 * Holds the return-to-app splash settings that BaseApplication reads: the minimum time away, the
 * activities that never trigger the splash, and whether ads are on. The delay starts at 0, so
 * until setDelay is called any return qualifies.
 */
package core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** When the return-to-app splash shows, and how a splash opened for it is known. */
public class SplashConfig {
    public static final String EXTRA_RETURN_SPLASH = "return_splash";
    private long delay;
    private List<Class> excludedActivities = new ArrayList<>();
    private boolean adEnabled = true;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delayMs) {
        delay = delayMs;
    }

    public boolean isExcluded(Class<?> activity) {
        // Exact class match only; a subclass of an excluded activity still triggers the splash.
        return excludedActivities.contains(activity);
    }

    public void setExcludedActivities(List<Class> activities) {
        // Keeps the caller's list itself, so later changes to that list apply here.
        excludedActivities = activities;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    /** A return-to-app splash only closes itself. */
    public boolean shouldFinish(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_RETURN_SPLASH, false);
    }
}
