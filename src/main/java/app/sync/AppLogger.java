/*
 * Sends a debug message and an optional throwable to logcat under the tag AppLogger.
 */
package app.sync;

import android.util.Log;

public class AppLogger {
    public static boolean debugEnabled;

    public static void debug(String msg, Throwable t) {
        Log.d("AppLogger", msg, t);
    }
}
