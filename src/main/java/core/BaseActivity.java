/*
 * Runs the splash flow for subclasses. checkPermissions asks the system only for missing required
 * permissions and passes the outcome to onPermissionsGranted or onPermissionsDenied. loadSplashAd
 * registers with the shared AdReporter, requests the ad for getAdKey and schedules onSplashEnd
 * after getSplashDuration milliseconds, whether or not an ad arrives. A loaded ad for the same key
 * is shown in getAdContainer. onDestroy cancels the pending end and detaches the listener.
 */
package core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import common.AdListener;

import java.util.Arrays;
import java.util.List;

/** The splash base: permission check, then the splash ad for getSplashDuration ms. */
public abstract class BaseActivity extends Activity implements AdListener {
    public static final int REQUEST_PERMISSIONS = 101;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that onDestroy can remove exactly the Runnable that loadSplashAd
     * posted.
     */
    private final Runnable splashEnd = this::onSplashEnd;
    private AdReporter adReporter;

    public abstract ViewGroup getAdContainer();

    public abstract String[] getRequiredPermissions();

    public abstract String getAdKey();

    public abstract long getSplashDuration();

    public abstract String getPermissionTip();

    public abstract void onSplashEnd();

    public abstract void startSplash();

    public abstract void onPermissionsGranted(List<String> perms);

    public abstract void onPermissionsDenied(List<String> perms);

    public String getSource() {
        return getIntent().getStringExtra("intent_extra_source");
    }

    public void checkPermissions() {
        List<String> denied = PermissionChecker.getDeniedPermissions(this, getRequiredPermissions());
        if (denied.isEmpty()) {
            onPermissionsGranted(Arrays.asList(getRequiredPermissions()));
        } else {
            // Only the missing permissions are requested. The answer comes back in
            // onRequestPermissionsResult under REQUEST_PERMISSIONS.
            requestPermissions(denied.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Checks the actual grants again instead of reading grantResults. An empty permissions
        // array gives no denials and so counts as granted.
        List<String> denied = PermissionChecker.getDeniedPermissions(this, permissions);
        if (denied.isEmpty()) {
            onPermissionsGranted(Arrays.asList(permissions));
        } else {
            Toast.makeText(this, getPermissionTip(), Toast.LENGTH_LONG).show();
            onPermissionsDenied(denied);
        }
    }

    public void loadSplashAd() {
        adReporter = ServiceProvider.getInstance().get(AdReporter.class);
        adReporter.addListener(this);
        adReporter.report(getAdKey(), getSource());
        handler.postDelayed(splashEnd, getSplashDuration());
    }

    @Override
    public void onAdLoaded(NativeAd ad, Object extra) {
        // The reporter may load ads for other keys as well; only this splash key is shown here.
        if (getAdKey().equals(ad.getPlacement())) {
            adReporter.showAdView(getAdKey(), getAdContainer());
        }
    }

    @Override
    public void onAdClosed(NativeAd ad, Object extra) {
    }

    @Override
    public void onAdImpression(NativeAd nativeAd, Object extras) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(splashEnd);
        // adReporter is null when loadSplashAd never ran.
        if (adReporter != null) {
            adReporter.removeListener(this);
        }
    }
}
