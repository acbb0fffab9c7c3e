// Stand-in for the ad SDK's listener adapter (ad service, not rebuilt): empty bodies.
package common;

import core.NativeAd;

public class AdListenerAdapter implements AdListener {
    @Override
    public void onAdLoaded(NativeAd ad, Object extra) {
    }

    @Override
    public void onAdClosed(NativeAd ad, Object extra) {
    }

    @Override
    public void onAdImpression(NativeAd ad, Object extra) {
    }
}
