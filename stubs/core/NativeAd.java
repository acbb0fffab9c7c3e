// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

public class NativeAd {
    private final String placement;

    public NativeAd(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }
}
