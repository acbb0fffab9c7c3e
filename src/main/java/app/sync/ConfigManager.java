/*
 * Keeps one process-wide holder whose config is replaced only when an update reports a change.
 */
package app.sync;

import org.json.JSONObject;

/** The last config the server gave. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * volatile, so a config written on one thread is seen by getConfig on others.
     */
    private volatile JSONObject config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void onConfigUpdate(boolean changed, JSONObject config) {
        if (changed) {
            this.config = config;
        }
    }

    public JSONObject getConfig() {
        return config;
    }
}
