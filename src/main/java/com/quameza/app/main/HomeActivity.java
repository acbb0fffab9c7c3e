/*
 * Hosts the main fragment across the whole screen, passes it the launch intent's "from" extra,
 * opens the notification list when the title is clicked, and forwards permission results to
 * PermissionHelper.
 */
package com.quameza.app.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.PermissionHelper;

import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.talletra.app.MainFragment;

public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commitNowAllowingStateLoss adds the fragment synchronously, so it exists when onCreate
        // returns.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainFragment.getInstance(getIntent().getStringExtra("from")))
                .commitNowAllowingStateLoss();
    }

    public void onTitleClicked() {
        startActivity(new Intent(this, NotificationListActivity.class).putExtra("from", "main"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this call, a PermissionHelper.request waiting for a grant would never call back.
        PermissionHelper.onRequestPermissionsResult(this, requestCode);
    }
}
