/*
 * Reuses the app-lock dialog's layout with fixed text and a button that opens the security scan.
 */
package com.quameza.app.main.lock;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.main.security.SecurityScanActivity;

/** A button to the security scan. */
public class GuideAntivirusDialog extends GuideAppLockDialog {
    public GuideAntivirusDialog(AppCompatActivity activity, boolean afterClean) {
        super(activity);
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        // Passes through to the protected show, which rebuilds the views on each call.
        show(cancelable, canceledOnTouchOutside, "建议进行一次病毒查杀，保护手机安全", SecurityScanActivity.class);
    }
}
