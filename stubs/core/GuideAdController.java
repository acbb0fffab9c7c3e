// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.app.Activity;
import android.util.Log;

public class GuideAdController {
    private Callback callback;
    private boolean shown;

    public boolean hasShown() {
        return shown;
    }

    public void setScreenSize(int width, int height) {
        Log.d("GuideAdController", "setScreenSize " + width + "x" + height);
    }

    public void setPreviewImage(int resId) {
        Log.d("GuideAdController", "setPreviewImage " + resId);
    }

    public void setTargetActivity(Class<?> activity, Object extra) {
        Log.d("GuideAdController", "setTargetActivity " + activity.getName());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.d("GuideAdController", "show");
        shown = true;
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public interface Callback {
        void onResult(boolean success);
    }
}
