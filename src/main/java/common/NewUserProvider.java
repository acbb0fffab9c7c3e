/*
 * Keeps the drag offset in preferences, where a missing value means it still needs init.
 */
package common;

import core.PrefsUtil;

/** The new-user page's drag offset, set once. */
public class NewUserProvider {
    private static final String KEY_DRAG_OFFSET = "drag_offset";

    public boolean needsInit() {
        // -1 is the default, so any stored offset of 0 or more counts as set.
        return PrefsUtil.getLong(KEY_DRAG_OFFSET, -1) < 0;
    }

    public void setDragOffset(long offset) {
        PrefsUtil.putLong(KEY_DRAG_OFFSET, offset);
    }
}
