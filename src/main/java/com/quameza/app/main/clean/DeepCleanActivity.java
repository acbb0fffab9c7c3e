/*
 * An activity that adds no members.
 */
package com.quameza.app.main.clean;

import android.app.Activity;

public class DeepCleanActivity extends Activity {
}
