// Stand-in for the ad and analytics services (not rebuilt): logs each call with android.util.Log.
package core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.AdListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A request loads its placement at once and tells the listeners on the main thread; showing a
 * loaded placement adds a placeholder with a close control.
 */
public class AdReporter {
    private final Set<String> loaded = new HashSet<>();
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void report(String placement, String source) {
        Log.d("AdReporter", "report " + placement + " " + source);
        handler.post(() -> {
            loaded.add(placement);
            for (AdListener listener : listeners) {
                listener.onAdLoaded(new NativeAd(placement), null);
            }
        });
    }

    public boolean showAdView(String placement, ViewGroup container) {
        Log.d("AdReporter", "showAdView " + placement);
        if (!loaded.remove(placement)) {
            return false;
        }
        NativeAd ad = new NativeAd(placement);
        FrameLayout adView = new FrameLayout(container.getContext());
        TextView label = new TextView(container.getContext());
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(300);
        label.setBackgroundColor(0xFFFFD54F);
        label.setTextColor(0xFF222222);
        adView.addView(label, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(container.getContext());
        close.setText("关闭");
        close.setPadding(16, 8, 16, 8);
        close.setBackgroundColor(0xFF222222);
        close.setTextColor(0xFFFFFFFF);
        close.setOnClickListener(v -> {
            container.removeView(adView);
            for (AdListener listener : listeners) {
                listener.onAdClosed(ad, null);
            }
        });
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(adView);
        for (AdListener listener : listeners) {
            listener.onAdImpression(ad, null);
        }
        return true;
    }

    public void cancelAd(String placement) {
        Log.d("AdReporter", "cancelAd " + placement);
        loaded.remove(placement);
    }

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }
}
