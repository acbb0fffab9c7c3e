// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.app.Activity;
import android.util.Log;

public class PageReporter {
    public static void report(String adKey, String source) {
        ServiceProvider.getInstance().get(AdReporter.class).report(adKey, source);
    }

    public static void reportSize(String placement, String source, int width, int height) {
        Log.d("PageReporter", "reportSize " + placement + " " + width + "x" + height);
        report(placement, source);
    }

    public static void reportShow(String placement, String source) {
        report(placement, source);
    }

    public static void reportCreate(Activity activity, String source) {
        Log.d("PageReporter", "reportCreate " + source);
    }
}
