/*
 * Binds the activity's view fields with ButterKnife helpers. The constructor looks up each
 * required id in the source view and assigns it to the matching public field. unbind sets them all
 * back to null. Construct it on the UI thread, and call unbind at most once.
 */
package com.quameza.app.main.notificatoin;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flex.phone.cleaner.app.max.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  public NotificationListActivity target;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blockListTipView = Utils.findRequiredViewAsType(source, R.id.block_list_tip_view, "field 'blockListTipView'", ViewStub.class);
    target.blockListMenu = Utils.findRequiredViewAsType(source, R.id.block_list_menu, "field 'blockListMenu'", AppCompatImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.linStub = Utils.findRequiredViewAsType(source, R.id.lin_stub, "field 'linStub'", RelativeLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvTopBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListActivity target = this.target;
    // A second unbind throws instead of passing quietly, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.blockListTipView = null;
    target.blockListMenu = null;
    target.flContainer = null;
    target.linStub = null;
    target.imageBack = null;
    target.tvStart = null;
    target.mIvTopBg = null;
  }
}
