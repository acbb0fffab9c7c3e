package com.quameza.app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Turns pages about their bottom centre as they move away from the middle. */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 15f;

    @Override
    public void transformPage(View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(clamped * MAX_ROTATION);
    }
}
