// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class PreloadTask {
    public void start() {
        Log.d("PreloadTask", "start");
    }
}
