// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

public class AdCache {
}
