// Stand-in for the candymobi permission library's FixImageView (not served): an ImageView whose
// click opens this app's system settings page.
package com.candymobi.permission.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class FixImageView extends ImageView {
    private LifecycleOwner owner;

    public FixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && this.owner == source) {
                this.owner = null;
            }
        });
    }

    public void handleClick() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
