// Stand-in for the ad SDK's listener (ad service, not rebuilt).
package common;

import core.NativeAd;

public interface AdListener {
    void onAdLoaded(NativeAd ad, Object extra);

    void onAdClosed(NativeAd ad, Object extra);

    void onAdImpression(NativeAd ad, Object extra);
}
