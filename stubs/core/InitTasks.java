// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class InitTasks {
    public static void run() {
        Log.d("InitTasks", "run");
    }
}
