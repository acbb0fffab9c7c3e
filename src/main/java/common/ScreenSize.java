/*
 * Returns the screen height for a context by calling the getScreenHeight helper it inherits from
 * DisplayUtil.
 */
package common;

import android.content.Context;

public class ScreenSize extends DisplayUtil {
    public static int getHeight(Context c) {
        return getScreenHeight(c);
    }
}
