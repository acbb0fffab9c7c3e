// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

public class AdEvent {
    public final String scene;

    public AdEvent(String scene) {
        this.scene = scene;
    }
}
