/*
 * Decides whether the new-user drag label shows, and tells each GuideListener when the guide
 * starts, is dismissed or finishes.
 */
package core;

import common.GuideListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The new-user guide: a user is new on the day of the first open. */
public class PullInstallTask {
    private static final String KEY_GUIDE_DISMISSED = "guide_dismissed";
    private final List<GuideListener> listeners = new CopyOnWriteArrayList<>();

    public boolean isNewUser() {
        // A user counts as new only while the stored first_time equals today's local midnight as
        // TimeUtil computes it. The default of 0 never matches, and from the next day the two
        // values differ.
        return PrefsUtil.getLong("first_time", 0) == TimeUtil.getTimeMillis(0, 0, 0);
    }

    public boolean shouldShowDragLabel() {
        return isNewUser() && !PrefsUtil.getBoolean(KEY_GUIDE_DISMISSED, false);
    }

    public void addListener(GuideListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GuideListener listener) {
        listeners.remove(listener);
    }

    public void onDismissGuide() {
        // Saved before listeners are told, so each one receives false from shouldShowDragLabel.
        PrefsUtil.putBoolean(KEY_GUIDE_DISMISSED, true);
        for (GuideListener listener : listeners) {
            listener.onShowDragLabelValueChange(shouldShowDragLabel());
        }
    }

    public void onStart() {
        for (GuideListener listener : listeners) {
            listener.onStartAnim();
        }
    }

    public void onFinish() {
        for (GuideListener listener : listeners) {
            // Each listener receives the current new-user state.
            listener.onNewUserValueChange(isNewUser());
        }
    }
}
