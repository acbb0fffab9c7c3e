/*
 * Turns a config's event_filter array into a set of event names.
 */
package app.sync;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** The event filter that the config gives: events that are not sent. */
public class SessionHelper {
    public final Set<String> blockedEvents = new HashSet<>();

    /**
     * config must not be null, since optJSONArray is called on it.
     */
    public static SessionHelper create(Context context, JSONObject config) {
        SessionHelper helper = new SessionHelper();
        JSONArray events = config.optJSONArray("event_filter");
        // A missing event_filter gives an empty set, and repeated names are kept once.
        for (int i = 0; events != null && i < events.length(); i++) {
            helper.blockedEvents.add(events.optString(i));
        }
        return helper;
    }
}
