/*
 * An activity with no members of its own.
 */
package com.quameza.app.main.boost;

import android.app.Activity;

public class BoostActivity extends Activity {
}
