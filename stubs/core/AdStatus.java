// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class AdStatus {
    /** 1: ads on. */
    public static int getStatus() {
        Log.d("AdStatus", "getStatus");
        return 1;
    }
}
