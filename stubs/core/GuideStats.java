// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class GuideStats {
    public static void report(String action) {
        Log.d("GuideStats", "report " + action);
    }

    public static void reportSuccess() {
        Log.d("GuideStats", "reportSuccess");
    }
}
