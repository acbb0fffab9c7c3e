/*
 * An activity with no fields or methods.
 */
package com.quameza.app.main.lock;

import android.app.Activity;

public class SecretGuardActivity extends Activity {
}
