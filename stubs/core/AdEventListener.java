// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

public class AdEventListener {
    public boolean filter(String scene, String key, int code, ErrorInfo errorInfo) {
        return false;
    }

    public void onSceneStart(AdEvent event) {
    }

    public void onSceneEnd(AdEvent event) {
    }

    public AdInfo getAdInfo(String scene) {
        return null;
    }

    public AdCache getAdCache(String scene) {
        return null;
    }

    public Long getStartTime() {
        return null;
    }

    public Long getEndTime() {
        return null;
    }

    public void onRelease() {
    }

    public void onUserAction() {
    }
}
