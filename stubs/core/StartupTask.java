// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class StartupTask {
    public void setSource(String source) {
        Log.d("StartupTask", "setSource " + source);
    }

    public void start() {
        Log.d("StartupTask", "start");
    }
}
