/*
 * Gives today's date in the default time zone at the given hour, minute and second, as epoch
 * milliseconds.
 */
package core;

import java.util.Calendar;

public class TimeUtil {
    /** Today at the given time. */
    public static long getTimeMillis(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Zeroing the milliseconds makes two calls on the same day return equal values, which
        // PullInstallTask's equality check relies on.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
