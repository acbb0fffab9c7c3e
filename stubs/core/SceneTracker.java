// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class SceneTracker {
    public static void track(String scene, String source, String area, String from) {
        Log.d("SceneTracker", "track " + scene + " " + source + " " + area + " " + from);
    }

    public static void setSource(String from) {
        Log.d("SceneTracker", "setSource " + from);
    }

    public static void track(String action) {
        Log.d("SceneTracker", "track " + action);
    }
}
