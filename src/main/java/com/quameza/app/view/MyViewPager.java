/*
 * Adds two settable fields to ViewPager: a no-scroll flag readable through isNoScroll, and a
 * duration.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off. */
public class MyViewPager extends ViewPager {
    private boolean noScroll;
    private int duration;

    /**
     * Only the layout-inflation constructor exists, so the view must be created from XML.
     */
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
