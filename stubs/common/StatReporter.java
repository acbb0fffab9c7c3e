// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package common;

import android.util.Log;

public class StatReporter {
    public static void reportJunk() {
        Log.d("StatReporter", "reportJunk");
    }

    public static void reportBoost() {
        Log.d("StatReporter", "reportBoost");
    }

    public static void reportDeepClean() {
        Log.d("StatReporter", "reportDeepClean");
    }

    public static void reportCourse3() {
        Log.d("StatReporter", "reportCourse3");
    }

    public static void reportCourse2() {
        Log.d("StatReporter", "reportCourse2");
    }

    public static void reportWeChat() {
        Log.d("StatReporter", "reportWeChat");
    }

    public static void reportSecurity() {
        Log.d("StatReporter", "reportSecurity");
    }
}
