/*
 * Starts the junk clean screen from an activity, passing the caller's "from" tag as an extra.
 */
package com.quameza.app.main.new_clean;

import android.app.Activity;
import android.content.Intent;

public class JunkCleanActivity extends Activity {
    public static void start(Activity activity, String from) {
        activity.startActivity(new Intent(activity, JunkCleanActivity.class).putExtra("from", from));
    }
}
