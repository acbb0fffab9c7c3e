// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class ClickTracker {
    public static void trackClick(String button) {
        Log.d("ClickTracker", "trackClick " + button);
    }

    public static void trackShow() {
        Log.d("ClickTracker", "trackShow");
    }

    public void onClick() {
        Log.d("ClickTracker", "onClick");
    }
}
