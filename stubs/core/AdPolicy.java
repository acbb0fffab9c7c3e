// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class AdPolicy {
    public static boolean shouldReloadSplash(String scene) {
        Log.d("AdPolicy", "shouldReloadSplash " + scene);
        return false;
    }
}
