/*
 * Reads and writes typed values in the private preferences file named prefs, reached through
 * ModuleProvider's application context. ModuleProvider.init must therefore run before any call.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The app's one preferences file. */
public class PrefsUtil {
    private static SharedPreferences prefs() {
        return ModuleProvider.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static Set<String> getStringSet(String key) {
        // Returns a fresh copy, because a set read from SharedPreferences must not be modified. A
        // missing key gives an empty set.
        return new HashSet<>(prefs().getStringSet(key, Collections.emptySet()));
    }

    public static void putStringSet(String key, Set<String> value) {
        // Stores a copy, so later changes to the caller's set do not reach the stored value.
        prefs().edit().putStringSet(key, new HashSet<>(value)).apply();
    }
}
