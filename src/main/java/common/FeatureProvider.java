/*
 * Checks whether a feature number appears in the remote config's features array.
 */
package common;

import core.ConfigProvider;
import core.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/** The features that the remote config turns on. */
public class FeatureProvider {
    public boolean isEnabled(int feature) {
        JSONObject config = ConfigProvider.getInstance().get(RemoteConfig.class).getConfigJson();
        // No config or no features array means every feature reads as off.
        JSONArray features = config == null ? null : config.optJSONArray("features");
        for (int i = 0; features != null && i < features.length(); i++) {
            // Entries that are not numbers read as -1, so they match only feature -1.
            if (features.optInt(i, -1) == feature) {
                return true;
            }
        }
        return false;
    }
}
