// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class SyncTask {
    public void start() {
        Log.d("SyncTask", "start");
    }
}
