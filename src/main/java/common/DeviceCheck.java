package common;

import android.content.Context;

import core.ModuleProvider;

public class DeviceCheck {
    /** The screen is too short for the home page's resized circle (its height less 356 dp). */
    public static boolean skipResize() {
        Context context = ModuleProvider.getAppContext();
        return DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context, 356) <= 0;
    }
}
