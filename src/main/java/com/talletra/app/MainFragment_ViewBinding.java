/*
 * Wires a MainFragment to its inflated layout: the constructor looks up four required views into
 * the fragment's fields and sets debounced clicks on the fix icon and the title, both calling
 * onViewClicked; unbind clears those fields and listeners, once only.
 */
package com.talletra.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.candymobi.permission.view.FixImageView;
import com.quameza.app.view.MyViewPager;
import com.flex.phone.cleaner.app.max.R;

/**
 * Binds the fragment's views and its two clicks. unbind detaches them.
 */
public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  public View ivFixView;

  public View tvTitleView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of the wrong type; the string names
    // the field in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", MyViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.tvDragLabel = Utils.findRequiredViewAsType(source, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
    View view;
    // One lookup serves both the field and the click, so the same view is cast and kept in
    // ivFixView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fix, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_fix, "field 'mIvRight'", FixImageView.class);
    ivFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no field; its view is kept only to clear the listener later.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) {
      // A second unbind throws instead of clearing twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPager = null;
    target.mLlIndicator = null;
    target.mIvRight = null;
    target.tvDragLabel = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    ivFixView.setOnClickListener(null);
    ivFixView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
