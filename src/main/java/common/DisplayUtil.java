/*
 * Screen size and dp/pixel conversions from the resources' display metrics.
 */
package common;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    private static DisplayMetrics metrics(Context c) {
        return c.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context c) {
        return metrics(c).widthPixels;
    }

    public static int getScreenHeight(Context c) {
        return metrics(c).heightPixels;
    }

    public static int dp2px(Context c, int dp) {
        // Rounds to nearest: at density 2.75, 10 dp is 27.5 and gives 28 px.
        return Math.round(dp * metrics(c).density);
    }

    public static int px2dp(Context c, int px) {
        return Math.round(px / metrics(c).density);
    }

    public static int getStatusBarHeight(Context c) {
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no status_bar_height dimen, and the height
        // is then 0.
        return id == 0 ? 0 : c.getResources().getDimensionPixelSize(id);
    }
}
