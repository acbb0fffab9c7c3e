/*
 * Compares JSON objects by identity or by their serialized strings; null matches only null.
 */
package app.sync;

import org.json.JSONObject;

public class ConfigUtils {
    public static boolean jsonEquals(JSONObject a, JSONObject b) {
        return a == b || (a != null && b != null && a.toString().equals(b.toString()));
    }
}
