/*
 * Holds one session's settings: a private preferences file, plus public fields for the current
 * config, log-collect state and real-time events that other code fills in, and an Options pair of
 * flags.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfig {
    public final SharedPreferences prefs;
    public final Options options = new Options();
    public JSONObject currentConfig;
    public int logCollectState;
    public JSONArray realTimeEvents;

    public AppConfig(Context context) {
        // MODE_PRIVATE keeps the "app_log" file readable only by this app.
        prefs = context.getSharedPreferences("app_log", Context.MODE_PRIVATE);
    }

    public static class Options {
        public boolean eventFilterEnabled;
        public boolean logCollectEnabled;

        public boolean isEventFilterEnabled() {
            return eventFilterEnabled;
        }

        public boolean isLogCollectEnabled() {
            return logCollectEnabled;
        }
    }
}
