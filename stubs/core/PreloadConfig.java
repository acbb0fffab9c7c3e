// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.util.Log;

import org.json.JSONObject;

public class PreloadConfig {
    public void init() {
        Log.d("PreloadConfig", "init");
    }

    public void loadFromJson(JSONObject json) {
        Log.d("PreloadConfig", "loadFromJson " + json);
    }
}
