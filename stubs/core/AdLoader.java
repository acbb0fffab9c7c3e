// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

import java.util.Arrays;

public class AdLoader {
    public int[] adIds;
    public AdEventListener listener;

    public void setAdIds(int[] ids) {
        Log.d("AdLoader", "setAdIds " + Arrays.toString(ids));
        adIds = ids;
    }

    public void setListener(AdEventListener listener) {
        Log.d("AdLoader", "setListener");
        this.listener = listener;
    }
}
