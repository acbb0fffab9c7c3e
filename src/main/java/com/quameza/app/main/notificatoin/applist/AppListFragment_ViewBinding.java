/*
 * Binds AppListFragment's view fields with ButterKnife helpers and connects iv_finish to
 * onViewClicked through a debouncing click listener. unbind clears the fields, removes that
 * listener and drops the reference to the fragment; calling it twice throws.
 */
package com.quameza.app.main.notificatoin.applist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flex.phone.cleaner.app.max.R;

public class AppListFragment_ViewBinding implements Unbinder {
  public AppListFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's ivFinish field has been
   * cleared.
   */
  public View ivFinishView;

  @UiThread
  public AppListFragment_ViewBinding(final AppListFragment target, View source) {
    this.target = target;

    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Lookup and cast are separate steps, so one view serves both the ivFinish field and the click
    // handler, and the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so finish is
    // not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.emptyText = null;
    target.emptyLayout = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.ivFinish = null;

    // Removing the listener releases the anonymous class that still refers to the fragment.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
