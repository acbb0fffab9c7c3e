// Stand-in for Lottie's LottieAnimationView (its AAR needs androidx from Google Maven): an
// ImageView that keeps what it is given.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private Object composition;
    private String imageAssetsFolder;
    private float progress;
    private int repeatCount;
    private boolean animating;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void cancelAnimation() {
        animating = false;
    }

    /**
     * Only flags a set composition; unlike the library, no frames are drawn or advanced.
     */
    public void playAnimation() {
        animating = composition != null;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public void setComposition(Object composition) {
        this.composition = composition;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }
}
