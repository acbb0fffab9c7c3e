/*
 * Shows the notification guide string resource as a long toast over the given activity.
 */
package common;

import android.app.Activity;
import android.widget.Toast;

import com.flex.phone.cleaner.app.max.R;

public class NotificationGuide {
    public static void show(Activity activity) {
        Toast.makeText(activity, R.string.notification_guide, Toast.LENGTH_LONG).show();
    }
}
