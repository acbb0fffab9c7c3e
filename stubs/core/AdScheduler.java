// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.content.Context;
import android.util.Log;

public class AdScheduler {
    public static void schedule(Context context, long delay, String schedule, boolean repeat) {
        Log.d("AdScheduler", "schedule " + schedule + " in " + delay);
    }

    public static void refresh(Context context, String schedule) {
        Log.d("AdScheduler", "refresh " + schedule);
    }
}
