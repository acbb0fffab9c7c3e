package common;

import android.view.View;

/** Takes one click per frame, then calls doClick. */
public abstract class ClickCallback implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    public abstract void doClick(View v);

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }
}
