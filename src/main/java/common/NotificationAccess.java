/*
 * Reads the secure setting that lists enabled notification listeners and looks for this app's
 * package.
 */
package common;

import android.content.Context;
import android.provider.Settings;

public class NotificationAccess {
    /** The enabled notification listeners hold this package. */
    public static boolean isEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // Matching "package/" keeps a longer name that merely begins with this package from
        // counting.
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }
}
