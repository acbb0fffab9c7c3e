/*
 * Hosts AppListFragment in R.id.content with a blueMain status bar. It adds the fragment only when
 * none with that tag exists, so recreating the activity keeps the restored fragment instead of
 * adding a duplicate.
 */
package com.quameza.app.main.notificatoin.applist;

import common.BaseActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.flex.phone.cleaner.app.max.R;

public class AppListActivity extends BaseActivity {

    @Override
    public void initContent() {
        setStatusBarColor(R.color.blueMain);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("fragment_notification") == null) {
            final AppListFragment fragment = new AppListFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.content, fragment, "fragment_notification")
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applist;
    }
}
