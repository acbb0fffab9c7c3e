/*
 * An activity with no code of its own.
 */
package com.quameza.app.main.security;

import android.app.Activity;

public class SecurityScanActivity extends Activity {
}
