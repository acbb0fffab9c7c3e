package core;

import android.content.Context;

public class IntentUtil {
    /** The activity class to open for cls. */
    public static Class<?> resolveActivity(Context context, Class<?> cls) {
        return cls;
    }
}
