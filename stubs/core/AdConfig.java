// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class AdConfig {
    public String getDefaultSchedule() {
        Log.d("AdConfig", "getDefaultSchedule");
        return "default";
    }

    public String getSchedule(String scene) {
        Log.d("AdConfig", "getSchedule " + scene);
        return scene;
    }
}
