// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

public class EventLogger {
    public static void log(String page, String action, Object extra) {
        Log.d("EventLogger", page + " " + action);
    }
}
