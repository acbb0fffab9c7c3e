/*
 * Helpers for the privacy screens. It checks whether HomeActivity is alive, opens the privacy
 * policy and terms links from string resources in a viewer, and reads the stored permissioned
 * flag.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flex.phone.cleaner.app.max.R;
import com.quameza.app.main.HomeActivity;

public class PrivacyUtil {
    public static boolean isHomeRunning() {
        return AppRegistry.isRunning(HomeActivity.class);
    }

    public static void openPrivacyPolicy(Context c) {
        open(c, c.getString(R.string.privacy_url));
    }

    public static void openTermsOfService(Context c) {
        open(c, c.getString(R.string.terms_url));
    }

    /** The guide follows once the privacy text is agreed to. */
    public static boolean canShowGuide(Context c) {
        // False until something stores true under the permissioned key.
        return PrefsUtil.getBoolean("permissioned", false);
    }

    private static void open(Context c, String url) {
        // NEW_TASK lets a context that is not an activity start the viewer.
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
