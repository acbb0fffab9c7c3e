/*
 * Several launch helpers build the same intent with type and from, add an extra where needed and
 * start it; onCreate stamps the current time under a per-type key that
 * BaseFragment.isUnderProtection reads to measure the protection window.
 */
package com.quameza.app.main.anim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.PrefsUtil;

/** The clean, boost, cool and battery animation; it records when each type last ran. */
public class CourseAnimActivity extends Activity {
    /**
     * Suffixed with the type number, so type 2 gives "course_anim_last_run_2".
     */
    public static final String KEY_LAST_RUN = "course_anim_last_run_";

    public static void launch(Context context, int type, String from) {
        open(context, intent(context, type, from));
    }

    public static void launchClean(Context context, int type, long cleanData, String from) {
        open(context, intent(context, type, from).putExtra("clean_data", cleanData));
    }

    public static void launchCharge(Context context, int type, boolean charge, String from) {
        open(context, intent(context, type, from).putExtra("charge", charge));
    }

    /**
     * Delegates to launch unchanged.
     */
    public static void start(Context context, int type, String from) {
        launch(context, type, from);
    }

    private static Intent intent(Context context, int type, String from) {
        return new Intent(context, CourseAnimActivity.class).putExtra("type", type).putExtra("from", from);
    }

    private static void open(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without a type records the time under type 0.
        PrefsUtil.putLong(KEY_LAST_RUN + getIntent().getIntExtra("type", 0), System.currentTimeMillis());
    }
}
