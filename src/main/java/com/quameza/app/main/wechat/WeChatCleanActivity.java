/*
 * Starts this screen from an activity, carrying the caller's "from" tag as an extra.
 */
package com.quameza.app.main.wechat;

import android.app.Activity;
import android.content.Intent;

public class WeChatCleanActivity extends Activity {
    public static void start(Activity activity, String from) {
        activity.startActivity(new Intent(activity, WeChatCleanActivity.class).putExtra("from", from));
    }
}
