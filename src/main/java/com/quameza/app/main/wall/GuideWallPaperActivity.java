/*
 * Opens the wallpaper guide at most once, using a stored preferences flag.
 */
package com.quameza.app.main.wall;

import android.app.Activity;
import android.content.Intent;

import core.PrefsUtil;

public class GuideWallPaperActivity extends Activity {
    private static final String KEY_SHOWN = "wallpaper_guide_shown";

    /** Opens the wallpaper guide once. */
    public static void startIfNeeded(Activity activity) {
        // The flag is set before starting, so a failed start is not retried.
        if (!PrefsUtil.getBoolean(KEY_SHOWN, false)) {
            PrefsUtil.putBoolean(KEY_SHOWN, true);
            activity.startActivity(new Intent(activity, GuideWallPaperActivity.class));
        }
    }
}
