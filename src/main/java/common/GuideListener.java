/*
 * Callbacks with empty defaults, so subclasses override only what they need.
 */
package common;

public class GuideListener {
    public void onNewUserValueChange(boolean val) {
    }

    public void onShowDragLabelValueChange(boolean val) {
    }

    public void onStartAnim() {
    }
}
