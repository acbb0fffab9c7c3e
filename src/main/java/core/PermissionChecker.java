/*
 * Returns the given permissions that the context does not hold, in input order. An empty array
 * gives an empty list, which callers read as all granted.
 */
package core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    public static List<String> getDeniedPermissions(Context context, String[] perms) {
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }
}
