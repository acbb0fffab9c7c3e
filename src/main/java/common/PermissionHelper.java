/*
 * Requests the required permissions through a fragment's activity and holds one pending callback
 * in a static field until the activity forwards a matching result. A later request replaces any
 * callback still waiting.
 */
package common;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import core.PermissionChecker;
import core.Permissions;

import java.util.List;

public class PermissionHelper {
    public static final int REQUEST_REQUIRED = 102;
    /**
     * Static, so it outlives the fragment and activity; it is cleared only after every required
     * permission is granted.
     */
    private static Callback pending;

    /** Calls back at once when the required permissions are granted, else once the user grants them. */
    public static void request(Fragment fragment, Callback callback) {
        Activity activity = fragment.getActivity();
        // The fragment must be attached, since getActivity() serves as the context.
        List<String> denied = PermissionChecker.getDeniedPermissions(activity, Permissions.REQUIRED);
        if (denied.isEmpty()) {
            callback.onGet(activity);
        } else {
            pending = callback;
            activity.requestPermissions(denied.toArray(new String[0]), REQUEST_REQUIRED);
        }
    }

    /** The host activity hands its permission results on here. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode) {
        Callback callback = pending;
        // Grants are rechecked instead of read from grantResults, so a partial grant keeps the
        // callback pending.
        if (requestCode == REQUEST_REQUIRED && callback != null
                && PermissionChecker.getDeniedPermissions(activity, Permissions.REQUIRED).isEmpty()) {
            pending = null;
            callback.onGet(activity);
        }
    }

    public static void requestAccess(Activity activity, int requestCode) {
        // POST_NOTIFICATIONS exists from API 33; its result arrives with the caller's requestCode,
        // which onRequestPermissionsResult acts on only when it equals REQUEST_REQUIRED.
        activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
    }

    public interface Callback {
        void onGet(Activity activity);
    }
}
