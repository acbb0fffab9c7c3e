/*
 * Tells whether this is the app's main process by comparing the current process name with the
 * package name.
 */
package core;

import android.app.Application;
import android.content.Context;

public class MainProcessUtil {
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
